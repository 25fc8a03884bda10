/*
 * Binds the info list screen: a RecyclerView whose items and background follow two LiveData values
 * of InfoViewModel. setViewModel sets bit 0x4 and requests a rebind. executeBindings then fetches
 * each LiveData, registers the presenters list in observed slot 0 and the background color in slot
 * 1, and applies their current values. Later LiveData updates arrive through onFieldChange, which
 * sets only the bit of the value that changed, so the next pass touches just that view property.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.garbeno.abssstations.component.Identifiable;

import info.ui.InfoViewModel;

import java.util.List;

public class InfoListBinding extends FragmentInfoBinding {

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public InfoListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one view from tags: slot 0, the RecyclerView, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private InfoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one for each observed LiveData slot.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit and is part of both masks 0xd and 0xe.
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
        // Id 14 is the view model; any other id returns false.
        if (14 == variableId) {
            setViewModel((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the presenters LiveData and slot 1 the background color; any other slot is
        // ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelBackgroundColor((LiveData<Integer>) object, fieldId);
        }
        return onChangeViewModelPresenters((LiveData<List<Identifiable>>) object, fieldId);
    }
    private boolean onChangeViewModelBackgroundColor(LiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresenters(LiveData<List<Identifiable>> ViewModelPresenters, int fieldId) {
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
        java.util.List<com.garbeno.abssstations.component.Identifiable> viewModelPresentersGetValue = null;
        java.lang.Integer viewModelBackgroundColorGetValue = null;
        info.ui.InfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.garbeno.abssstations.component.Identifiable>> viewModelPresenters = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackgroundColor = null;

        // 0xd is presenters 0x1, view model 0x4 and full bind 0x8; 0xe is color 0x2, view model
        // and full bind. For example, a new presenters list sets only 0x1, so only the items are
        // re-read and the background is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.presenters
                            viewModelPresenters = viewModel.getPresenters();
                        }
                        // Also called with null when there is no view model, which clears the
                        // earlier registration in this slot.
                        updateLiveDataRegistration(0, viewModelPresenters);


                        if (viewModelPresenters != null) {
                            // read viewModel.presenters.getValue()
                            viewModelPresentersGetValue = viewModelPresenters.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backgroundColor
                            viewModelBackgroundColor = viewModel.getBackgroundColor();
                        }
                        // Same for the color slot: a null LiveData removes the previous
                        // observation.
                        updateLiveDataRegistration(1, viewModelBackgroundColor);


                        if (viewModelBackgroundColor != null) {
                            // read viewModel.backgroundColor.getValue()
                            viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setBackground is available from API 16; below that the background is left as it is.
            if (getBuildSdkInt() >= 16) {
                // safeUnbox makes a missing color 0.
                this.recyclerView.setBackground(Converters.convertColorToDrawable(safeUnbox(viewModelBackgroundColorGetValue)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Called with null when the view model or its list value is missing.
            app.ui.ext.RecyclerViewBindingsKt.setInfoItems(this.recyclerView, viewModelPresentersGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.presenters
        flag 1 (0x2L): viewModel.backgroundColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
