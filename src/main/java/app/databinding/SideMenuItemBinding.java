/*
 * Abstract binding holder for a side menu row. It exposes the row container and title view, keeps
 * protected slots for a NavClickListener, a position and a NavViewItem, and offers static inflate
 * methods that inflate R.layout.side_menu_item and return the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SideMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.TextView tvStation;
    protected app.nav.NavClickListener mHandler;
    /**
     * Boxed so it can be null; it is passed unchanged to the click listener.
     */
    protected java.lang.Integer mPosition;
    protected app.navigation.NavViewItem mPresenter;

    protected SideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout content
        , android.widget.TextView tvStation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tvStation = tvStation;
    }
    public abstract void setHandler(@Nullable app.nav.NavClickListener Handler);

    public abstract void setPosition(@Nullable java.lang.Integer Position);

    public abstract void setPresenter(@Nullable app.navigation.NavViewItem Presenter);

    /**
     * Uses the default binding component from DataBindingUtil; root is required non-null here.
     */
    @NonNull
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; the cast holds because this
        // layout's binding is this type.
        return (SideMenuItemBinding)ViewDataBinding.inflateInternal(inflater, ar.radio.redaleluya.R.layout.side_menu_item, root, attachToRoot, component);
    }
}
