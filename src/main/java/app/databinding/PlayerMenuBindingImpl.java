/*
 * Binds the player menu. setImage and setBackgroundColor record a dirty bit and request a rebind;
 * executeBindings then loads the image into ivWallpaper and turns the color into the root
 * background. No LiveData is observed, so changes reach the views only through these setters or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;
import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorAdapter;
import app.ui.ext.RecyclerViewBindingsKt;
import radioapp.DownloadableImage;

public class PlayerMenuBindingImpl extends PlayerMenuBinding {
    /**
     * Lists views 2 to 10; slot 0 is the root ConstraintLayout and slot 1 is ivWallpaper, and both
     * are absent from the map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap.put(R.id.view_separator, 2);
        viewIdMap.put(R.id.webView, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.btnPlay, 5);
        viewIdMap.put(R.id.menuButtons, 6);
        viewIdMap.put(R.id.firstItem, 7);
        viewIdMap.put(R.id.secondItem, 8);
        viewIdMap.put(R.id.thirdItem, 9);
        viewIdMap.put(R.id.fourthItem, 10);
    }

    public PlayerMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, one slot for each of views 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private PlayerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[1], (LinearLayout) bindings[6], (ProgressBar) bindings[4], (ImageView) bindings[8], (ImageView) bindings[9], (View) bindings[2], (WebView) bindings[3]);
        // invalidateAll overwrites this with 8, so the first rebind takes the full-rebind path.
        this.dirtyFlags = -1L;
        this.ivWallpaper.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setImage(DownloadableImage image) {
        // Bit 1 pairs with notify id 4, the same id that setVariable maps to this setter.
        this.image = image;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            // Bit 4 makes the next pass rebuild the background; id 1 is the setVariable id for
            // backgroundColor.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setImageBackgroundColor(Integer imageBackgroundColor) {
        // No dirty bit is set and no rebind is requested, so changing this value updates nothing
        // on screen.
        this.imageBackgroundColor = imageBackgroundColor;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs mid-bind leaves its bit
            // for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadableImage image = this.image;
        Integer backgroundColor = this.backgroundColor;
        // Flag bits: 1 image, 4 background color, 8 full rebind
        if ((dirty & 9) != 0) {
            RecyclerViewBindingsKt.loadImage(this.ivWallpaper, image);
        }
        if ((dirty & 12) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, ColorAdapter.toDrawable(backgroundColor));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed; bit 8 sits in both masks, so nothing pending
            // is lost.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type fails in its cast with ClassCastException; unknown ids return
        // false.
        if (4 == variableId) {
            setImage((DownloadableImage) variable);
        } else if (5 == variableId) {
            setImageBackgroundColor((Integer) variable);
        } else if (1 != variableId) {
            return false;
        } else {
            setBackgroundColor((Integer) variable);
        }
        return true;
    }
}
