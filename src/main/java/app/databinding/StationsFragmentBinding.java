/*
 * Abstract binding holder for the stations screen. It exposes the RecyclerView, keeps a protected
 * StationsViewModel slot for the subclass to bind, and offers static inflate methods for
 * R.layout.fragment_stations.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StationsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected app.stations.StationsViewModel mViewModel;

    protected StationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable app.stations.StationsViewModel ViewModel);

    /**
     * Unlike the row bindings, root may be null here, which inflates the layout without a parent.
     */
    @NonNull
    public static StationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_stations and builds its binding; the cast relies on
        // that layout mapping to this type.
        return (StationsFragmentBinding)ViewDataBinding.inflateInternal(inflater, ar.radio.redaleluya.R.layout.fragment_stations, root, attachToRoot, component);
    }
}
