/*
 * Maps an inflated video screen into VideoFragmentBinding and applies three values:
 * imageBackgroundColor and image go to the wallpaper ImageView, and backgroundColor goes to the
 * root ConstraintLayout. Each setter stores its value, sets its own dirty bit (0x1, 0x2 or 0x4),
 * raises a property change and requests a rebind. executeBindings takes and clears the bits under
 * the lock, then runs only the bindings whose mask overlaps them. Several setter calls before one
 * pass merge into a single pass, because the bits are OR-ed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import com.valsafen.android.api.ValsaFenView;

import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorAdapter;
import radioapp.DownloadableImage;
import app.ui.ext.RecyclerViewBindingsKt;

public class VideoFragmentBindingImpl extends VideoFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 come from these ids. Slot 0, the root, and slot 1, ivWallpaper, are not in
        // this map, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.view_separator, 2);
        sViewsWithIds.put(R.id.valsaFenView, 3);
        sViewsWithIds.put(R.id.playerBlockerPlaceholder, 4);
        sViewsWithIds.put(R.id.clickToFullScreen, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }

    private long dirtyFlags = -1L;

    public VideoFragmentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private VideoFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (ValsaFenView) bindings[3]
                , (View) bindings[2]
                , (WebView) bindings[6]
        );
        this.ivWallpaper.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged: 1 is backgroundColor, 4 is
        // image and 5 is imageBackgroundColor. Other ids return false with no side effect, and a
        // value of the wrong class throws ClassCastException.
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

    // Sets the flag that forces a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-rebind bit. It is part of all three masks in executeBindings, so
            // every binding runs after invalidateAll.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The values are read after the lock is released. A setter that runs during this pass
        // leaves its bit set, so its value is applied again on the next pass.
        Integer backgroundColor = this.backgroundColor;
        DownloadableImage image = this.image;
        Integer imageBackgroundColor = this.imageBackgroundColor;
        // 0xc is 0x4|0x8. For example, after setImageBackgroundColor alone the flags are 0x4, so
        // 0x4 & 0xc is 0x4 and this block runs. The next two blocks do not run, since 0x4 & 0xa
        // and 0x4 & 0x9 are both 0.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.ivWallpaper, ColorAdapter.toDrawable(imageBackgroundColor));
        }
        // 0xa is 0x2|0x8, so a new image or a full rebind reloads it through loadImage.
        // ivWallpaper thus receives both a background and an image.
        if ((dirtyFlags & 0xaL) != 0) {
            RecyclerViewBindingsKt.loadImage(this.ivWallpaper, image);
        }
        // 0x9 is 0x1|0x8, so the root's background follows backgroundColor.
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
        return false;
    }

}
