/*
 * Binds a "more" list row to a MoreItemViewHolder and a MoreItemPresenter. Setters mark bit 0x1
 * for the view holder and 0x2 for the presenter, and invalidateAll sets 0x4. executeBindings
 * snapshots and clears these bits. Mask 0x5 (view holder or invalidate) refreshes the row's click
 * listener. Mask 0x6 (presenter or invalidate) reloads the image and text. For example, setting
 * only the presenter gives flags 0x2, so 0x6 matches and 0x5 does not, and the listener is left as
 * it was.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoreItemBindingImpl extends MoreItemBinding   {

    /**
     * Null because every view in this layout carries a binding tag, so none needs an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private MoreItemClickListener mViewHolderOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private long dirtyFlags = -1L;

    public MoreItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the container, 1 the image and 2 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tags that mapBindings relied on to find these views.
        this.ivMore.setTag(null);
        this.llItemMore.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 (0x4) lies in both the 0x5 and 0x6 masks, so the first bind sets the listener,
            // image and text.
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
        // Ids 3 and 11 select the view holder and the presenter; anything else is rejected with
        // false.
        if (3 == variableId) {
            setViewHolder((com.garbeno.abssstations.ui.component.MoreItemViewHolder) variable);
        }
        else if (11 == variableId) {
            setPresenter((com.garbeno.abssstations.ui.component.MoreItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not abstract in the parent, so it is reached only through this class or setVariable; the
     * parameter name differs from what it stores.
     */
    public void setViewHolder(@Nullable com.garbeno.abssstations.ui.component.MoreItemViewHolder Handler) {
        this.mViewHolder = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.garbeno.abssstations.ui.component.MoreItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is nothing to mark dirty here.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit
            // for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterText = null;
        com.garbeno.abssstations.ui.component.MoreItemViewHolder viewHolder = mViewHolder;
        radioapp.DownloadableImage presenterImage = null;
        com.garbeno.abssstations.ui.component.MoreItemPresenter presenter = mPresenter;
        MoreItemClickListener viewHolderOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With no view holder the listener stays null and the container's click listener
                // is cleared below.
                if (viewHolder != null) {
                    // read ViewHolder::onClick
                    viewHolderOnClickAndroidViewViewOnClickListener = (((mViewHolderOnClickAndroidViewViewOnClickListener == null) ? (mViewHolderOnClickAndroidViewViewOnClickListener = new MoreItemClickListener()) : mViewHolderOnClickAndroidViewViewOnClickListener).setViewHolder(viewHolder));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Image and text are read together because they share the presenter bit; a null
                // presenter leaves both null.
                if (presenter != null) {
                    // read Presenter.image
                    presenterImage = presenter.getImage();
                    // read Presenter.text
                    presenterText = presenter.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes a possibly null image to the app's loadImage binding; how null is shown is up
            // to that function.
            app.ui.ext.RecyclerViewBindingsKt.loadImage(this.ivMore, presenterImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, presenterText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llItemMore.setOnClickListener(viewHolderOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards container clicks to the bound view holder; setViewHolder returns null for a null
     * argument so no listener is attached.
     */
    public static class MoreItemClickListener implements android.view.View.OnClickListener{
        private com.garbeno.abssstations.ui.component.MoreItemViewHolder value;
        public MoreItemClickListener setViewHolder(com.garbeno.abssstations.ui.component.MoreItemViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
