/*
 * Abstract binding for an image row that keeps the image view, its container layout and a
 * separator view, together with the presenter that supplies the color and the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InfoImageBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView wallpaperImage;
    @NonNull
    public final android.widget.LinearLayout llImage;
    @NonNull
    public final View viewSeparator;
    // variables
    protected com.garbeno.abssstations.ui.component.InfoImagePresenter mPresenter;

    protected InfoImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivWallpaper
        , android.widget.LinearLayout llImage
        , View viewSeparator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                // The ivWallpaper view is exposed under the name wallpaperImage.
                this.wallpaperImage = ivWallpaper;
        this.llImage = llImage;
        this.viewSeparator = viewSeparator;
    }
}
