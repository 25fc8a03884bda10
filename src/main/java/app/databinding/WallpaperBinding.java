/*
 * Abstract data binding for a wallpaper layout made of a constraint layout, an image view, a video
 * player, a web view, a separator and a click-to-fullscreen text. The constructor fixes all six
 * views as final fields. A subclass keeps the image, the two colors and the playback listener in
 * the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WallpaperBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView clickToFullScreen;
    @NonNull
    public final android.widget.ImageView ivWallpaper;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout;
    @NonNull
    public final com.garbeno.abssstations.ui.video.widget.VideoPlayerView videoPlayerView;
    @NonNull
    public final android.view.View viewSeparator;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    protected radioapp.DownloadableImage mImage;
    /**
     * Together with mImage above, these hold the variables that a subclass's setters write and its
     * executeBindings reads; each may be null.
     */
    protected java.lang.Integer mBackgroundColor;
    protected listeners.PlaybackListener mVideo;
    protected java.lang.Integer mImageBackgroundColor;

    protected WallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView clickToFullScreen
        , android.widget.ImageView ivWallpaper
        , androidx.constraintlayout.widget.ConstraintLayout linearLayout
        , com.garbeno.abssstations.ui.video.widget.VideoPlayerView videoPlayerView
        , android.view.View viewSeparator
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickToFullScreen = clickToFullScreen;
        this.ivWallpaper = ivWallpaper;
        this.linearLayout = linearLayout;
        this.videoPlayerView = videoPlayerView;
        this.viewSeparator = viewSeparator;
        this.webView = webView;
    }
}
