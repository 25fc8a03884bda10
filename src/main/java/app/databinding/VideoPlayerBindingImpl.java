/*
 * Binds a layout whose only mapped view is a video player, reusing the
 * HomeWithVideoFragmentBinding base with every other view passed as null. Of the four variables,
 * only the playback listener raises a dirty flag and requests a rebind. executeBindings hands that
 * listener to videoPlayerView when its flag is set or on a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoPlayerBindingImpl extends HomeWithVideoFragmentBinding  {

    /**
     * No ids are listed, so mapBindings finds the single view through its binding tag alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * One slot is mapped: the video player view at index 0.
     */
    public VideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every view slot of the base except videoPlayerView is passed as null, so shared code
        // that reads ivWallpaper or linearLayout must null-check them.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (com.garbeno.abssstations.ui.video.widget.VideoPlayerView) bindings[0]
            , null
            , null
            );
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is part of the only mask executeBindings tests, so a full invalidate re-sends the
     * listener.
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
     * Routes the four variable ids to their setters and returns false for any other id.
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
     * This setter and the image and image background color setters below only store their value;
     * none of them raises a flag or requests a rebind.
     */
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.backgroundColor = BackgroundColor;
    }
    @Override
    public void setImage(@Nullable radioapp.DownloadableImage Image) {
        this.image = Image;
    }
    @Override
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.imageBackgroundColor = ImageBackgroundColor;
    }
    /**
     * Raises 0x4 and requests a rebind so the new listener reaches videoPlayerView on the next
     * pass.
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
     * Flags are read and cleared under the lock, and the listener is read once into a local for
     * the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        listeners.PlaybackListener video = this.video;

        // 0x14 matches a listener change (0x4) or a full invalidate (0x10); a null listener is
        // passed through unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            videoPlayerView.setListener(video);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): video
        flag 4 (0x10L): null
    flag mapping end*/
}
