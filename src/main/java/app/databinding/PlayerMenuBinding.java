/*
 * Holds the views of the player menu layout: a play button, a progress bar, a wallpaper image, a
 * web view and four menu images. It also holds three bindable variables but declares no setters
 * for them; PlayerMenuBindingImpl adds the setters and reads image and backgroundColor when it
 * binds.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import radioapp.DownloadableImage;

public abstract class PlayerMenuBinding extends ViewDataBinding {
    public final ImageButton btnPlay;
    public final ImageView firstItem;
    public final ImageView fourthItem;
    /**
     * PlayerMenuBindingImpl stores imageBackgroundColor but never applies it to a view.
     */
    protected Integer imageBackgroundColor;
    public final ImageView ivWallpaper;
    public final LinearLayout menuButtons;
    protected Integer backgroundColor;
    protected DownloadableImage image;
    public final ProgressBar progressBar;
    public final ImageView secondItem;
    public final ImageView thirdItem;
    public final View viewSeparator;
    public final WebView webView;

    /**
     * The constructor only assigns the views; the variables stay null until a setter runs.
     */
    protected PlayerMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageButton btnPlay, ImageView firstItem, ImageView fourthItem, ImageView ivWallpaper, LinearLayout menuButtons, ProgressBar progressBar, ImageView secondItem, ImageView thirdItem, View viewSeparator, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = btnPlay;
        this.firstItem = firstItem;
        this.fourthItem = fourthItem;
        this.ivWallpaper = ivWallpaper;
        this.menuButtons = menuButtons;
        this.progressBar = progressBar;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.viewSeparator = viewSeparator;
        this.webView = webView;
    }
}
