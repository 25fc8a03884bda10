/*
 * Abstract binding holder for a station row. It exposes the state icon, the row container and the
 * station name view, keeps protected slots for a StationClickHandler and a StationPresenter, and
 * offers static inflate methods that inflate R.layout.station_row and return the result as this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StationRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final android.widget.LinearLayout llItemMore;
    @NonNull
    public final android.widget.TextView tvStation;
    /**
     * The handler is consulted only when the row is clicked; the presenter supplies the name and
     * icon resource.
     */
    protected app.stations.StationClickHandler mHandler;
    protected app.stations.StationPresenter mPresenter;

    protected StationRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivState
        , android.widget.LinearLayout llItemMore
        , android.widget.TextView tvStation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivState = ivState;
        this.llItemMore = llItemMore;
        this.tvStation = tvStation;
    }
    public abstract void setHandler(@Nullable app.stations.StationClickHandler Handler);

    public abstract void setPresenter(@Nullable app.stations.StationPresenter Presenter);

    /**
     * Uses DataBindingUtil's default component; root must be non-null.
     */
    @NonNull
    public static StationRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StationRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates station_row through inflateInternal; the cast is valid because that layout's
        // binding is this type.
        return (StationRowBinding)ViewDataBinding.inflateInternal(inflater, ar.radio.redaleluya.R.layout.station_row, root, attachToRoot, component);
    }
}
