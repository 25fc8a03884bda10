/*
 * Binds an image row to an InfoImagePresenter. setPresenter stores it, marks bit 0x1 and requests
 * a rebind, and executeBindings then reads the color and the image and applies both to the image
 * view. The presenter is not observed, so changes inside it show only when setPresenter is called
 * again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.ui.component.InfoImagePresenter;

public class InfoImageItemBinding extends InfoImageBaseBinding {

    /**
     * The separator has no binding expression, so it is found by id and placed in slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_separator, 2);
    }

    public InfoImageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InfoImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 1 the image view, both found by tag.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.wallpaperImage.setTag(null);
        this.llImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit; with the presenter bit 0x1 it forms mask 0x3, so the
                // first pass applies both values.
                mDirtyFlags = 0x2L;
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
        // Id 11 is the presenter; any other id returns false.
        if (11 == variableId) {
            setPresenter((InfoImagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable InfoImagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        int presenterColor = 0;
        radioapp.DownloadableImage presenterImage = null;
        com.garbeno.abssstations.ui.component.InfoImagePresenter presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no presenter the color stays 0 and the image null, and both are still
                // applied.
                if (presenter != null) {
                    // read presenter.color
                    presenterColor = presenter.getColor();
                    // read presenter.image
                    presenterImage = presenter.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The color drawable is set first and loadImage is called after it on the same view.
            // With color 0 this is a drawable of color 0.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wallpaperImage, androidx.databinding.adapters.Converters.convertColorToDrawable(presenterColor));
            app.ui.ext.RecyclerViewBindingsKt.loadImage(this.wallpaperImage, presenterImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
