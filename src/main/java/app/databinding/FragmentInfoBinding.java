/*
 * Abstract binding for the info fragment layout that exposes its RecyclerView and an InfoViewModel
 * variable. The static inflate methods build the concrete subclass from R.layout.fragment_info,
 * and callers then pass the view model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInfoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected info.ui.InfoViewModel mViewModel;

    protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil; root and attachToRoot are
        // passed to the inflater unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding class the library instantiates.
        return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, ar.radio.redaleluya.R.layout.fragment_info, root, attachToRoot, component);
    }
    public abstract void setViewModel(@Nullable info.ui.InfoViewModel ViewModel);
}
