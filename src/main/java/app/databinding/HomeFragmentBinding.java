/*
 * Abstract holder for the views of the home_fragment layout and for three bound values: a
 * background colour, an image background colour and a DownloadableImage, whose setters a subclass
 * must supply. The two inflate methods create an instance. The three-argument form passes the
 * default binding component to the four-argument one, which inflates R.layout.home_fragment under
 * root and casts the binding built for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import radioapp.DownloadableImage;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final ImageView ivWallpaper;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final View viewSeparator;
    public final WebView webView;
    /**
     * These three fields are stored by the subclass setters and read when its bindings run. Each
     * is null until set.
     */
    protected Integer backgroundColor;
    protected Integer imageBackgroundColor;
    protected DownloadableImage image;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivWallpaper
            , LinearLayout linearLayout
            , ProgressBar progressBar
            , View viewSeparator
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWallpaper = ivWallpaper;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.viewSeparator = viewSeparator;
        this.webView = webView;
    }

    public abstract void setBackgroundColor(Integer backgroundColor);

    public abstract void setImage(DownloadableImage image);

    public abstract void setImageBackgroundColor(Integer imageBackgroundColor);

    public static HomeFragmentBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot reach the inflater as in LayoutInflater.inflate. The cast expects
        // the binding for home_fragment to be of this type.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

}
