/*
 * Pushes three variables into home_fragment's views. Each setter stores its value and sets one
 * dirty bit; executeBindings later reads and clears the bits and updates only the views whose mask
 * matches. Bit 0x1 is backgroundColor, 0x2 is image, 0x4 is imageBackgroundColor, and 0x8 means
 * rebind everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorAdapter;
import radioapp.DownloadableImage;
import app.ui.ext.RecyclerViewBindingsKt;

/**
 * home_fragment: LinearLayout root (slot 0), wallpaper ImageView by tag (slot 1), separator,
 * web view and progress bar by id (slots 2 to 4).
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_separator, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long dirtyFlags = -1L;

    public HomeFragmentBindingImpl(DataBindingComponent component, View root) {
        // Five slots: mapBindings fills slots 2 to 4 from the id table above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (ProgressBar) bindings[4]
                , (View) bindings[2]
                , (WebView) bindings[3]
        );
        this.ivWallpaper.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1, 4 and 5 are the BR ids of the three variables; a value of the wrong type fails the
        // cast with ClassCastException.
        if (1 == variableId) {
            setBackgroundColor((Integer) variable);
        } else if (4 == variableId) {
            setImage((DownloadableImage) variable);
        } else if (5 == variableId) {
            setImageBackgroundColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in all three masks (0xc, 0xa, 0x9), so the next pass rebinds every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setImage(DownloadableImage image) {
        this.image = image;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setImageBackgroundColor(Integer imageBackgroundColor) {
        this.imageBackgroundColor = imageBackgroundColor;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer backgroundColor = this.backgroundColor;
        DownloadableImage image = this.image;
        Integer imageBackgroundColor = this.imageBackgroundColor;
        // Example: after only setImage, the flags are 0x2; 0x2 & 0xc and 0x2 & 0x9 are 0, while
        // 0x2 & 0xa is nonzero, so only the image loads.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null color gives a null drawable, which clears the background.
            ViewBindingAdapter.setBackground(this.ivWallpaper, ColorAdapter.toDrawable(imageBackgroundColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            RecyclerViewBindingsKt.loadImage(this.ivWallpaper, image);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.linearLayout, ColorAdapter.toDrawable(backgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice triggers a rebind.
        return false;
    }

}
