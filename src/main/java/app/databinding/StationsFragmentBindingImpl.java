/*
 * Binds the stations RecyclerView to the list of StationPresenter items held in a
 * StationsViewModel's LiveData. setViewModel sets bit 0x2, invalidateAll sets 0x4, and each
 * LiveData emission sets 0x1 through observed slot 0. executeBindings reacts to any of them (mask
 * 0x7): it re-reads the LiveData from the view model, re-registers it so the observer follows the
 * current view model, and passes its current list to setStations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StationsFragmentBindingImpl extends StationsFragmentBinding {

    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long dirtyFlags = -1L;

    public StationsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: the RecyclerView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private StationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the observer slot for the presenters LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the invalidate bit, covered by the 0x7 mask.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the view model slot; other ids return false.
        if (14 == variableId) {
            setViewModel((app.stations.StationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.stations.StationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the presenters LiveData registered in executeBindings.
                return onChangeViewModelPresenters((androidx.lifecycle.LiveData<java.util.List<app.stations.StationPresenter>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPresenters(androidx.lifecycle.LiveData<java.util.List<app.stations.StationPresenter>> ViewModelPresenters, int fieldId) {
        // Field id 0 is a new LiveData value; marking 0x1 and returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<app.stations.StationPresenter>> viewModelPresenters = null;
        app.stations.StationsViewModel viewModel = mViewModel;
        java.util.List<app.stations.StationPresenter> viewModelPresentersGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.presenters
                    viewModelPresenters = viewModel.getPresenters();
                }
                // Called even with null, which stops observing a previous view model's LiveData;
                // observation needs a lifecycle owner set on the binding.
                updateLiveDataRegistration(0, viewModelPresenters);


                // Reads the value at bind time; later emissions return through
                // onChangeViewModelPresenters.
                if (viewModelPresenters != null) {
                    // read ViewModel.presenters.getValue()
                    viewModelPresentersGetValue = viewModelPresenters.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null while there is no view model, no LiveData or no value yet.
            app.ui.ext.RecyclerViewBindingsKt.setStations(this.recyclerView, viewModelPresentersGetValue);
        }
    }
}
