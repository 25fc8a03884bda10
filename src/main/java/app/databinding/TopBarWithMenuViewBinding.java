/*
 * Binds the top_bar_with_menu_view layout, exposing nine views as final fields: a play button, a
 * media route button, a chronometer, title and subtitle texts, two images and a bottom line. It
 * declares no bindable variables. The static inflate methods create the binding from the layout
 * resource, and inflate supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ar.radio.redaleluya.R;

public abstract class TopBarWithMenuViewBinding extends ViewDataBinding {
    public final View bottomLine;
    public final ImageButton btnPlay;
    public final ImageView imageLiveStream;
    public final ImageView ivIcon;
    public final MediaRouteButton mediaRouteButton;
    public final ConstraintLayout relativeLayout;
    public final TextView tvSubtitle;
    public final Chronometer tvTime;
    public final TextView tvTitle;

    /**
     * A subclass locates the nine views and passes them in; localFieldCount goes straight to
     * ViewDataBinding, and the views are only stored.
     */
    protected TopBarWithMenuViewBinding(Object bindingComponent, View root, int localFieldCount, View bottomLine, ImageButton btnPlay, ImageView imageLiveStream, ImageView ivIcon, MediaRouteButton mediaRouteButton, ConstraintLayout relativeLayout, TextView tvSubtitle, Chronometer tvTime, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.btnPlay = btnPlay;
        this.imageLiveStream = imageLiveStream;
        this.ivIcon = ivIcon;
        this.mediaRouteButton = mediaRouteButton;
        this.relativeLayout = relativeLayout;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates R.layout.top_bar_with_menu_view and casts the result. root may be null, and
     * attachToRoot decides whether the new view is added to it.
     */
    @Deprecated
    public static TopBarWithMenuViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TopBarWithMenuViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar_with_menu_view, root, attachToRoot, component);
    }

    public static TopBarWithMenuViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent, with DataBindingUtil.getDefaultComponent() as the component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
