/*
 * Binds a side menu row to a NavViewItem, a NavClickListener and a position. The title is bound
 * from the presenter (bit 0x2), while the handler (0x1) and position (0x4) only mark dirt and are
 * read at click time. One click listener, created in the constructor, is attached once on the
 * invalidate bit 0x8. When the row is clicked it calls back into _internalCallbackOnClick, which
 * reads the current handler, presenter and position, so later changes to them take effect without
 * rebinding the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SideMenuItemBindingImpl extends SideMenuItemBinding implements callback.CallbackListener.Listener {

    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private long dirtyFlags = -1L;

    public SideMenuItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the container at index 0 and the title at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SideMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.content.setTag(null);
        this.tvStation.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so the listener exists when the first executeBindings
        // attaches it; the 1 is the source id passed back on each click.
        mCallback1 = new callback.CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the invalidate bit. No setter sets it, so the click listener is attached only
            // on the first bind or after invalidateAll.
            dirtyFlags = 8L;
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
        // Ids 3, 11 and 10 select handler, presenter and position; others return false.
        if (3 == variableId) {
            setHandler((app.nav.NavClickListener) variable);
        }
        else if (11 == variableId) {
            setPresenter((app.navigation.NavViewItem) variable);
        }
        else if (10 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable app.nav.NavClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.navigation.NavViewItem Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads the fields at click time. With no handler the click is ignored; presenter and position
     * are passed as they are, including null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // presenter
        app.navigation.NavViewItem presenter = mPresenter;
        // handler
        app.nav.NavClickListener handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onItemClick(presenter, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterTitle = null;
        app.navigation.NavViewItem presenter = mPresenter;

        // 0xa is presenter (0x2) or invalidate (0x8); handler and position changes fall outside
        // both masks, so they re-run the bind without touching any view.
        if ((dirtyFlags & 0xaL) != 0) {



                if (presenter != null) {
                    // read Presenter.title
                    presenterTitle = presenter.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.content.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStation, presenterTitle);
        }
    }
}
