/*
 * Binds a wallpaper layout on the HomeWithVideoFragmentBinding base. A background color goes to
 * the linear layout, a downloadable image and its own background color go to the wallpaper image
 * view, and a playback listener goes to the video player view. Each setter stores its value,
 * raises one dirty bit and requests a rebind. executeBindings takes and clears the bits under a
 * lock and reapplies only the views whose mask matches, with 0x10 from invalidateAll forcing all
 * four.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.radio.redaleluya.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorAdapter;
import app.ui.ext.RecyclerViewBindingsKt;

public class VideoWallpaperBindingImpl extends HomeWithVideoFragmentBinding  {

    /**
     * The separator, click-to-fullscreen text and web view are found by id at slots 3 to 5; slots
     * 0 to 2 come from binding tags.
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
     * Six slots are mapped, one for each view passed to the base constructor.
     */
    public VideoWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VideoWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved; every update comes through the four setters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbeno.abssstations.ui.video.widget.VideoPlayerView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        // Only the three tag-found views need their binding tags cleared before root is linked to
        // this binding.
        this.ivWallpaper.setTag(null);
        this.linearLayout.setTag(null);
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every mask in executeBindings includes 0x10, so this single bit makes the next pass apply
     * all four bindings.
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
     * Maps the four variable ids to their setters; any other id returns false and changes nothing.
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
            setVideo((listeners.PlaybackListener) variable);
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
     * Raises 0x1, which the 0x11 mask picks up to repaint the linear layout background.
     */
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Raises 0x2 so the next pass reloads the wallpaper image.
     */
    @Override
    public void setImage(@Nullable radioapp.DownloadableImage Image) {
        this.image = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Raises 0x8 so the next pass resets the wallpaper view's background.
     */
    @Override
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.imageBackgroundColor = ImageBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Raises 0x4 so the next pass re-sends the listener to the video player view.
     */
    @Override
    public void setVideo(@Nullable listeners.PlaybackListener Listener) {
        this.video = Listener;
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
     * Flags are taken and zeroed under the lock, and each variable is read once into a local for
     * the rest of the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer backgroundColor = this.backgroundColor;
        radioapp.DownloadableImage image = this.image;
        listeners.PlaybackListener video = this.video;
        java.lang.Integer imageBackgroundColor = this.imageBackgroundColor;

        // Example: setImage alone leaves 0x2, which matches only 0x12, so the image is reloaded
        // and no background is reset. After invalidateAll, the 0x10 bit matches all four masks.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.ivWallpaper, ColorAdapter.toDrawable(imageBackgroundColor));
        }
        // When both are dirty in the same pass, the background is applied to ivWallpaper before
        // loadImage runs.
        if ((dirtyFlags & 0x12L) != 0) {
            RecyclerViewBindingsKt.loadImage(this.ivWallpaper, image);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.linearLayout, ColorAdapter.toDrawable(backgroundColor));
        }
        // A null listener is passed to setListener unchanged.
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
