/*
 * Abstract binding for the "more" fragment layout. It exposes the layout's RecyclerView and holds
 * a MoreViewModel under the name presenter, set through setPresenter. Its inflate methods take no
 * parent, so the view is inflated detached.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMoreBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected more.MoreViewModel mPresenter;

    protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, ar.radio.redaleluya.R.layout.fragment_more, null, false, component);
    }
    public abstract void setPresenter(@Nullable more.MoreViewModel Presenter);
}
