/*
 * Abstract holder for the views of a video screen layout: a wallpaper image, a placeholder image,
 * a full-screen prompt text, a WebView and a separator. It also holds three values a subclass
 * binds: a background colour, an image background colour and a DownloadableImage. The constructor
 * only stores what it is handed, in positional order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsafen.android.api.ValsaFenView;

import radioapp.DownloadableImage;

public abstract class VideoFragmentBinding extends ViewDataBinding {

    public final TextView clickToFullScreen;
    public final ImageView ivWallpaper;
    /**
     * Named linearLayout but typed ConstraintLayout, so callers must use it as the latter.
     */
    public final ConstraintLayout linearLayout;
    public final ImageView playerBlockerPlaceholder;
    public final ValsaFenView valsaFenView;
    public final View viewSeparator;
    public final WebView webView;
    protected Integer backgroundColor;
    protected Integer imageBackgroundColor;
    protected DownloadableImage image;

    protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView clickToFullScreen
            , ImageView ivWallpaper
            , ConstraintLayout linearLayout
            , ImageView playerBlockerPlaceholder
            , ValsaFenView valsaFenView
            , View viewSeparator
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickToFullScreen = clickToFullScreen;
        this.ivWallpaper = ivWallpaper;
        this.linearLayout = linearLayout;
        this.playerBlockerPlaceholder = playerBlockerPlaceholder;
        this.valsaFenView = valsaFenView;
        this.viewSeparator = viewSeparator;
        this.webView = webView;
    }

}
