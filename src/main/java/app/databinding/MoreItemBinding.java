/*
 * Abstract binding holder for a "more" list row. It exposes the row's image, container and text
 * views as final fields and keeps protected slots for a MoreItemViewHolder, whose onClick receives
 * row clicks, and a MoreItemPresenter that supplies the image and text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MoreItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.LinearLayout llItemMore;
    @NonNull
    public final android.widget.TextView tvMore;
    protected com.garbeno.abssstations.ui.component.MoreItemViewHolder mViewHolder;
    protected com.garbeno.abssstations.ui.component.MoreItemPresenter mPresenter;

    protected MoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivMore
        , android.widget.LinearLayout llItemMore
        , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.llItemMore = llItemMore;
        this.tvMore = tvMore;
    }
}
