/*
 * Binds the action sheet views to a MessageFragment handler and a MessageViewModel presenter. The
 * constructor maps the inflated views, marks everything dirty and requests a rebind. Each setter
 * records its change as a bit in dirtyFlags: 0x1 for the handler, 0x2 for the presenter and 0x4
 * for a full invalidate. executeBindings later takes and clears those bits and pushes only the
 * affected values to the button, so a handler change touches only the click listener and a
 * presenter change only the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

public class ActionSheetBindingImpl extends ActionSheetBinding  {

    /**
     * The container has no binding expression, so mapBindings finds it through this id-to-index
     * table and stores it at bindings[2], where the private constructor casts it to LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 2);
    }
    @Nullable
    private ActionSheetClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private long dirtyFlags = -1L;

    public ActionSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the scroll view, 1 the send button and 2
        // the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnSend.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the invalidate bit, which both the 0x5 and 0x6 masks in executeBindings
            // include, so a full rebind sets both the click listener and the text.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 11 are the handler and presenter slots; any other id returns false so
        // the caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setHandler((message.MessageFragment) variable);
        }
        else if (11 == variableId) {
            setPresenter((message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable message.MessageFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable message.MessageViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // ever matches.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter running during the bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        message.MessageFragment handler = mHandler;
        java.lang.String presenterSendString = null;
        ActionSheetClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        message.MessageViewModel presenter = mPresenter;

        // 0x5 matches a handler change (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the listener stays null, and the button's click listener is
                // removed below.
                if (handler != null) {
                    // read Handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new ActionSheetClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setHandler(handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (presenter != null) {
                    // read Presenter.sendString
                    presenterSendString = presenter.getSendString();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnSend.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null presenter leaves the text null, which clears the button label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, presenterSendString);
        }
    }
    /**
     * Forwards clicks to the bound MessageFragment's onClick; setHandler returns null for a null
     * handler, so the view gets no listener instead of one that would dereference null.
     */
    public static class ActionSheetClickListener implements android.view.View.OnClickListener{
        private message.MessageFragment value;
        public ActionSheetClickListener setHandler(message.MessageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
