/*
 * Declares the shared shape of the main screen binding: four views, three variables and their
 * setters. MainLayoutBindingImpl and RelativeMainLayoutBindingImpl each supply a concrete layout.
 * Callers set the view model and top bar listener through the abstract setters, and each
 * implementation copies LiveData values from the view model into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.navigation.NavItemSelectListener;
import com.garbeno.abssstations.view.ARBottomView;
import com.garbeno.abssstations.view.PlaybackListener;
import com.garbeno.abssstations.view.TopBarView;
import viewmodel.MainViewModel;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final ARBottomView arBottomView;
    public final LinearLayout bottomView;
    public final FrameLayout frameContainer;
    /**
     * setNavListener only stores the value on both implementations.
     */
    protected NavItemSelectListener navListener;
    protected PlaybackListener topBarListener;
    public final TopBarView topView;
    protected MainViewModel viewModel;

    public abstract void setTopBarListener(PlaybackListener topBarListener);

    public abstract void setViewModel(MainViewModel viewModel);

    public abstract void setNavListener(NavItemSelectListener navListener);

    /**
     * Both implementations pass 2 as localFieldCount, one slot for each LiveData they observe.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount, ARBottomView arBottomView, LinearLayout bottomView, FrameLayout frameContainer, TopBarView topView) {
        super(bindingComponent, root, localFieldCount);
        this.arBottomView = arBottomView;
        this.bottomView = bottomView;
        this.frameContainer = frameContainer;
        this.topView = topView;
    }
}
