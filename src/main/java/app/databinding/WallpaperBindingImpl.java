/*
 * Binds the wallpaper layout declared by WallpaperBinding. A background color goes to the
 * constraint layout, a downloadable image and its background color go to ivWallpaper, and a
 * playback listener goes to the video player. Each setter stores its value, raises its own dirty
 * bit and requests a rebind. executeBindings swaps the bits out under a lock and reapplies only
 * the views whose mask matches. invalidateAll raises 0x10, which every mask contains, so the
 * constructor's call makes the first pass apply everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.radio.redaleluya.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorAdapter;
import app.ui.ext.RecyclerViewBindingsKt;

public class WallpaperBindingImpl extends WallpaperBinding  {

    /**
     * Slots 3 to 5 are found by these ids; the constraint layout, the wallpaper image and the
     * video player at slots 0 to 2 are found by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_separator, 3);
        sViewsWithIds.put(R.id.clickToFullScreen, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    /**
     * The six mapped slots line up with the six WallpaperBinding constructor parameters.
     */
    public WallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved: nothing is registered, so onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garbeno.abssstations.ui.video.widget.VideoPlayerView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        // Clears the binding tags on the tag-found views and links root to this binding;
        // invalidateAll then replaces the all-ones field initializer with 0x10.
        this.ivWallpaper.setTag(null);
        this.linearLayout.setTag(null);
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 alone makes every branch of executeBindings run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Variable id 7 goes to setListener, which fills mVideo; any id outside the four known ones
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setImage((radioapp.DownloadableImage) variable);
        }
        else if (7 == variableId) {
            setListener((listeners.PlaybackListener) variable);
        }
        else if (5 == variableId) {
            setImageBackgroundColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * These setters are not overrides, since WallpaperBinding declares no abstract setters; each
     * raises one bit, 0x1 here for the constraint layout background.
     */
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Raises 0x2, so only the image load reruns unless other bits are also set.
     */
    public void setImage(@Nullable radioapp.DownloadableImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Raises 0x8, which the 0x18 mask reads to reset ivWallpaper's background.
     */
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.mImageBackgroundColor = ImageBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the listener in mVideo and raises 0x4, the bit behind the videoPlayerView branch.
     */
    public void setListener(@Nullable listeners.PlaybackListener Listener) {
        this.mVideo = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are swapped out under the lock, so bits raised during this pass are kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer backgroundColor = this.mBackgroundColor;
        radioapp.DownloadableImage image = this.mImage;
        listeners.PlaybackListener video = this.mVideo;
        java.lang.Integer imageBackgroundColor = this.mImageBackgroundColor;

        // Example: setBackgroundColor followed by setListener before a pass leaves 0x5, which
        // matches 0x11 and 0x14, so the layout background and the listener are applied while
        // ivWallpaper is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.ivWallpaper, ColorAdapter.toDrawable(imageBackgroundColor));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            RecyclerViewBindingsKt.loadImage(this.ivWallpaper, image);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.linearLayout, ColorAdapter.toDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.videoPlayerView.setListener(video);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): image
        flag 2 (0x4L): video
        flag 3 (0x8L): imageBackgroundColor
        flag 4 (0x10L): null
    flag mapping end*/
}
