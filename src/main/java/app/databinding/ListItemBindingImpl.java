/*
 * Implements ListItemBinding for a layout with no variables. The constructor locates the views
 * through viewIdMap, and the dirty flag only tracks whether a rebind is still pending.
 * executeBindings writes nothing to the views; it just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

public class ListItemBindingImpl extends ListItemBinding {
    /**
     * Maps view ids to slots 1 to 4 of the bindings array; slot 0 is left for the root, which is
     * cast to ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.ivImageRadio, 3);
        viewIdMap.put(R.id.bottomLine, 4);
    }

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to mapBindings is the size of the bindings array, one entry per slot from 0
        // to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // invalidateAll replaces this with 1, so hasPendingBindings() reports pending work until the first rebind.
        this.dirtyFlags = -1L;
        this.relativeLayout.setTag(null);
        // setRootTag records this binding on root so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // This layout declares no variables; every variable id is reported as handled
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
