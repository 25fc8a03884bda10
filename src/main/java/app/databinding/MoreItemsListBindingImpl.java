/*
 * Binds a RecyclerView to the list of MoreItemPresenter items held in a MoreViewModel's LiveData.
 * The LiveData is registered as observed local field 0, so each new value sets bit 0x1 and
 * triggers a rebind, while setPresenter sets 0x2 and invalidateAll sets 0x4. executeBindings
 * treats all three bits alike (mask 0x7): it re-reads the LiveData, re-registers it, and hands its
 * current value to setMoreItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoreItemsListBindingImpl extends FragmentMoreBinding {

    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long dirtyFlags = -1L;

    public MoreItemsListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: the RecyclerView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private MoreItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used for the items LiveData.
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
        // Id 14 is the view-model slot, stored through setPresenter.
        if (14 == variableId) {
            setPresenter((more.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable more.MoreViewModel ViewModel) {
        this.mPresenter = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the items LiveData registered in executeBindings.
            case 0 :
                return onChangeItems((androidx.lifecycle.LiveData<java.util.List<com.garbeno.abssstations.ui.component.MoreItemPresenter>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.lifecycle.LiveData<java.util.List<com.garbeno.abssstations.ui.component.MoreItemPresenter>> ViewModelItems, int fieldId) {
        // Field id 0 means the LiveData emitted a new value; this marks 0x1 and returns true so a
        // rebind is scheduled.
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
        androidx.lifecycle.LiveData<java.util.List<com.garbeno.abssstations.ui.component.MoreItemPresenter>> presenterItems = null;
        java.util.List<com.garbeno.abssstations.ui.component.MoreItemPresenter> presenterItemsGetValue = null;
        more.MoreViewModel presenter = mPresenter;

        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read Presenter.items
                    presenterItems = presenter.getItems();
                }
                // Runs even when presenterItems is null, which drops observation of a previous
                // presenter's LiveData; LiveData changes are only observed once a lifecycle owner
                // has been set on the binding.
                updateLiveDataRegistration(0, presenterItems);


                // Reads the value current at bind time; later emissions come back through
                // onChangeItems.
                if (presenterItems != null) {
                    // read Presenter.items.getValue()
                    presenterItemsGetValue = presenterItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no presenter, no LiveData, or no value yet.
            app.ui.ext.RecyclerViewBindingsKt.setMoreItems(this.recyclerView, presenterItemsGetValue);
        }
    }
}
