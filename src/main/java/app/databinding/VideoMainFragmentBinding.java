/*
 * Abstract binding holder for the video screen. It exposes the VideoPlayerView, keeps a
 * PlaybackListener slot that the subclass binds through setViewModel, and offers static inflate
 * methods that inflate R.layout.fragment_video_main and return the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.garbeno.abssstations.ui.video.widget.VideoPlayerView videoPlayer;
    /**
     * Typed as a PlaybackListener even though the setter calls it a view model.
     */
    protected listeners.PlaybackListener mViewModel;

    protected VideoMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garbeno.abssstations.ui.video.widget.VideoPlayerView videoPlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter is named videoPlayerView but is stored in the videoPlayer
        // field.
        this.videoPlayer = videoPlayerView;
    }
    public abstract void setViewModel(@Nullable listeners.PlaybackListener ViewModel);

    @NonNull
    public static VideoMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_video_main and creates its binding; the cast holds
        // because that layout's binding is this type.
        return (VideoMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, ar.radio.redaleluya.R.layout.fragment_video_main, root, attachToRoot, component);
    }
}
