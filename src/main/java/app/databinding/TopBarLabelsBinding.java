/*
 * Abstract holder for the views of the top_bar_labels layout: a play button, a live-stream image,
 * title and subtitle texts, and a Chronometer for time. It declares no bound variables. The
 * three-argument inflate forwards the default binding component to the four-argument form, which
 * inflates R.layout.top_bar_labels and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

public abstract class TopBarLabelsBinding extends ViewDataBinding {

    public final ImageButton btnPlay;
    public final ImageView imageLiveStream;
    public final TextView tvSubtitle;
    /**
     * Typed as Chronometer, a TextView subclass, so callers can start and stop its counting
     * display as well as set text.
     */
    public final Chronometer tvTime;
    public final TextView tvTitle;

    protected TopBarLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnPlay
            , ImageView imageLiveStream
            , TextView tvSubtitle
            , Chronometer tvTime
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.imageLiveStream = imageLiveStream;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public static TopBarLabelsBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopBarLabelsBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        return (TopBarLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar_labels, root, attachToRoot, component);
    }

}
