/*
 * Binds the home_with_video_fragment layout. It exposes six of the layout's views as final fields
 * and declares four bindable variables, whose setters a subclass must implement. The static
 * inflate methods build the binding by inflating that layout through
 * ViewDataBinding.inflateInternal, and inflate passes the default component along.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.ui.video.widget.VideoPlayerView;
import listeners.PlaybackListener;
import radioapp.DownloadableImage;

public abstract class HomeWithVideoFragmentBinding extends ViewDataBinding {
    public final TextView clickToFullScreen;
    public final ImageView ivWallpaper;
    public final LinearLayout linearLayout;
    /**
     * The four protected variables are assigned only by subclasses, through the abstract setters
     * below; nothing in this class reads them.
     */
    protected DownloadableImage image;
    protected Integer backgroundColor;
    protected Integer imageBackgroundColor;
    protected PlaybackListener video;
    public final VideoPlayerView videoPlayerView;
    public final View viewSeparator;
    public final WebView webView;

    public abstract void setBackgroundColor(Integer backgroundColor);

    public abstract void setImage(DownloadableImage image);

    public abstract void setImageBackgroundColor(Integer imageBackgroundColor);

    public abstract void setVideo(PlaybackListener video);

    /**
     * A subclass calls this with views it has already located in the inflated hierarchy.
     * localFieldCount goes to ViewDataBinding unchanged and is the number of observable fields the
     * subclass will register.
     */
    protected HomeWithVideoFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView clickToFullScreen, ImageView ivWallpaper, LinearLayout linearLayout, VideoPlayerView videoPlayerView, View viewSeparator, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.clickToFullScreen = clickToFullScreen;
        this.ivWallpaper = ivWallpaper;
        this.linearLayout = linearLayout;
        this.videoPlayerView = videoPlayerView;
        this.viewSeparator = viewSeparator;
        this.webView = webView;
    }

    /**
     * The cast assumes the layout resolves to this binding type or a subclass. root may be null,
     * and attachToRoot decides whether the inflated view is added to root.
     */
    @Deprecated
    public static HomeWithVideoFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HomeWithVideoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_with_video_fragment, root, attachToRoot, component);
    }

    public static HomeWithVideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent, with DataBindingUtil.getDefaultComponent() as the component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
