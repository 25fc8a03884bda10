/*
 * Abstract data binding for the main screen layout: a drawer layout with its list, a frame
 * container and optional top bar views, plus a top bar playback listener, a nav listener and a
 * main view model as variables. Concrete subclasses map the inflated views and pass them through
 * the constructor into final fields. They also implement the three abstract setters, each of which
 * stores its variable and decides whether to schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView drawerList;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * MainWithMenuBindingImpl passes toolbar, topBarLabels and topSeparator as null, and
     * MainBindingImpl passes topView as null, so code shared by both layouts must null-check
     * whichever of these it touches.
     */
    @Nullable
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Nullable
    public final com.garbeno.abssstations.view.TopBarLabelsView topBarLabels;
    @Nullable
    public final android.view.View topSeparator;
    @Nullable
    public final com.garbeno.abssstations.view.TopBarWithMenuView topView;
    // variables
    protected com.garbeno.abssstations.view.PlaybackListener mTopBarListener;
    /**
     * The implementations store it without marking anything dirty.
     */
    protected app.navigation.NavItemSelectListener mNavListener;
    protected viewmodel.MainViewModel mViewModel;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , androidx.recyclerview.widget.RecyclerView drawerList
        , android.widget.FrameLayout frameContainer
        , androidx.appcompat.widget.Toolbar toolbar
        , com.garbeno.abssstations.view.TopBarLabelsView topBarLabelsView
        , android.view.View topSeparator
        , com.garbeno.abssstations.view.TopBarWithMenuView topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.drawerList = drawerList;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.topBarLabels = topBarLabelsView;
        this.topSeparator = topSeparator;
        this.topView = topView;
    }

    /**
     * Each setter accepts null; the setVariable dispatch in the subclasses routes the generic
     * variable ids to these typed setters.
     */
    public abstract void setTopBarListener(@Nullable com.garbeno.abssstations.view.PlaybackListener TopBarListener);

    public abstract void setViewModel(@Nullable viewmodel.MainViewModel ViewModel);

    public abstract void setNavListener(@Nullable app.navigation.NavItemSelectListener NavListener);
}
