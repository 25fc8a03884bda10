/*
 * Abstract data binding base for a layout with a frame container and an included info chip layout.
 * Both views are fixed as final fields in the constructor. The nav listener and main view model
 * variables are held in protected fields for a concrete subclass to fill and read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final InfoChipLayoutBinding infoView;
    // variables
    protected app.navigation.NavItemSelectListener mNavListener;
    protected viewmodel.MainViewModel mViewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , InfoChipLayoutBinding infoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.infoView = infoView;
    }
}
