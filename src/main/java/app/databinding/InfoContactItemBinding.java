/*
 * Binds one contact row. setPresenter and setViewHolder each store their value, set a dirty bit
 * and request a rebind. executeBindings then pushes the presenter's image and text into the row
 * and routes the row's clicks to the view holder. Nothing is observed (local field count 0), so a
 * change inside the presenter shows only after the presenter is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbeno.abssstations.ui.component.InfoContactPresenter;
import com.garbeno.abssstations.ui.component.InfoContactViewHolder;

public class InfoContactItemBinding extends InfoContactBaseBinding {

    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private InfoContactItemBinding.InfoContactClickListener mViewHolderOnClickAndroidViewViewOnClickListener;

    public InfoContactItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from tags: 0 is the container, 1 the icon and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InfoContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.infoContact.setTag(null);
        this.ivContact.setTag(null);
        this.tvContact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. It lies in both masks 0x5 and 0x6, so the first pass
                // sets the click listener, the image and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view holder and id 11 the presenter; any other id returns false.
        if (3 == variableId) {
            setViewHolder((InfoContactViewHolder) variable);
        }
        else if (11 == variableId) {
            setPresenter((InfoContactPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable InfoContactViewHolder Handler) {
        this.mViewHolder = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable InfoContactPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.ui.component.InfoContactViewHolder viewHolder = mViewHolder;
        InfoContactItemBinding.InfoContactClickListener viewHolderOnClickAndroidViewViewOnClickListener = null;
        java.lang.String presenterValue = null;
        com.garbeno.abssstations.ui.component.InfoContactPresenter presenter = mPresenter;
        int presenterImageResource = 0;

        // 0x5 is the view holder bit 0x1 plus the full-bind bit. With a null view holder the
        // listener variable stays null, and the row's click listener is cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewHolder != null) {
                    // read (viewHolder::onClick)::(viewHolder)
                    viewHolderOnClickAndroidViewViewOnClickListener = (((mViewHolderOnClickAndroidViewViewOnClickListener == null) ? (mViewHolderOnClickAndroidViewViewOnClickListener = new InfoContactClickListener()) : mViewHolderOnClickAndroidViewViewOnClickListener).setValue(viewHolder));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no presenter the image resource stays 0 and the text null, and those
                // defaults are still applied below.
                if (presenter != null) {
                    // read presenter.imageResource
                    presenterImageResource = presenter.getImageResource();
                    // read presenter.value
                    presenterValue = presenter.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.infoContact.setOnClickListener(viewHolderOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.ui.ext.RecyclerViewBindingsKt.setImageRes(this.ivContact, presenterImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, presenterValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
        return false;
    }
    // Listener Stub Implementations
    public static class InfoContactClickListener implements android.view.View.OnClickListener{
        private InfoContactViewHolder value;
        public InfoContactClickListener setValue(InfoContactViewHolder value) {
            this.value = value;
            // Returns null for a null holder, so the caller sets no listener in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; the stub is attached only after setValue was given a
            // non-null holder.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
