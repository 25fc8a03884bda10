/*
 * Abstract holder for the views of the top_bar_right_view layout: an icon, title and subtitle
 * texts, a Chronometer, a RelativeLayout holding a VUView, a play button, a divider, a bottom
 * line, and the root ConstraintLayout as rootLayout. It declares no bound variables. The
 * three-argument inflate passes the default binding component to the four-argument one, which
 * inflates R.layout.top_bar_right_view and casts the binding built for it. Its fields and
 * constructor order match TopBarLeftViewBinding, yet neither type extends the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.view.VUView;

public abstract class TopBarRightViewBinding extends ViewDataBinding {

    public final View bottomLine;
    public final ImageButton btnPlay;
    public final ImageView ivIcon;
    public final ConstraintLayout rootLayout;
    public final TextView tvSubtitle;
    public final Chronometer tvTime;
    public final TextView tvTitle;
    public final View viewDivider;
    public final RelativeLayout vuContainer;
    public final VUView vuView;

    /**
     * Assignment is positional. bottomLine and viewDivider are both View, so a subclass that
     * swapped them would still compile but would hold the wrong views.
     */
    protected TopBarRightViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomLine
            , ImageButton btnPlay
            , ImageView ivIcon
            , ConstraintLayout rootLayout
            , TextView tvSubtitle
            , Chronometer tvTime
            , TextView tvTitle
            , View viewDivider
            , RelativeLayout vuContainer
            , VUView vuView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.btnPlay = btnPlay;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.vuContainer = vuContainer;
        this.vuView = vuView;
    }

    public static TopBarRightViewBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopBarRightViewBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object component) {
        return (TopBarRightViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar_right_view, root, attachToRoot, component);
    }

}
