/*
 * Binds a frame layout whose root background follows a LiveData color from MainViewModel.
 * setViewModel marks the view model bit and requests a rebind. executeBindings then fetches the
 * backgroundColor LiveData, registers it in observed slot 0 so later value changes reach
 * onFieldChange, and paints the root with its current value. The included info chip layout is
 * bound once in the constructor, and the navigation listener is only stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.navigation.NavItemSelectListener;
import viewmodel.MainViewModel;

import ar.radio.redaleluya.R;

public class FrameInfoBinding extends ContentBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array:
     * slot 1 is the included info view and slot 2 the frame container.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infoView, 1);
        sViewsWithIds.put(R.id.frame_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrameInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FrameInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is bound as an included InfoChipLayoutBinding and is null when the layout has no
        // such view.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , bindings[1] != null ? InfoChipLayoutBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit, and it is part of the 0xd mask below, so the first
                // pass reads the color.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the navigation listener and id 14 the view model; any other id returns false.
        if (9 == variableId) {
            setNavListener((NavItemSelectListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavListener(@Nullable NavItemSelectListener NavListener) {
        // Only stores the listener. No dirty bit is set and no rebind is requested, because no
        // expression in this binding reads it.
        this.mNavListener = NavListener;
    }
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only observed field and holds the backgroundColor LiveData.
        return onChangeViewModelBackgroundColor((LiveData<Integer>) object, fieldId);
    }
    private boolean onChangeViewModelBackgroundColor(LiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackgroundColor = null;
        java.lang.Integer viewModelBackgroundColorGetValue = null;
        viewmodel.MainViewModel viewModel = mViewModel;

        // 0xd combines the LiveData bit 0x1, the view model bit 0x4 and the full-bind bit 0x8, so
        // either a new view model or a new color value reaches this branch.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                // Called even when the LiveData is null, which clears any earlier registration in
                // slot 0.
                updateLiveDataRegistration(0, viewModelBackgroundColor);


                if (viewModelBackgroundColor != null) {
                    // read viewModel.backgroundColor.getValue()
                    viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setBackground exists from API 16; on older builds the background is left unchanged.
            if (getBuildSdkInt() >= 16) {
                // safeUnbox turns a missing value into 0, so a null color becomes a drawable of
                // color 0.
                this.mboundView0.setBackground(Converters.convertColorToDrawable(safeUnbox(viewModelBackgroundColorGetValue)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
