/*
 * Fills TopBarLabelsBinding from an inflated top_bar_labels hierarchy, and its only binding is the
 * play button's visibility. No variables or observable fields are tracked: setVariable stores
 * nothing and onFieldChange reports no change. Within this class, a binding pass is therefore
 * requested only through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import app.ui.ext.RecyclerViewBindingsKt;

public class TopBarLabelsBindingImpl extends TopBarLabelsBinding {

    /**
     * Slots 2 to 5 come from these ids. Slot 0, the root ConstraintLayout, and slot 1, btnPlay,
     * are not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.imageLiveStream, 5);
    }

    /**
     * The base type exposes no field for the root, so it is kept here privately.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TopBarLabelsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private TopBarLabelsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageButton) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (Chronometer) bindings[4]
                , (TextView) bindings[2]
        );
        // The two views outside sViewsWithIds have their tags cleared once mapped. setRootTag then
        // ties this binding to the root view.
        this.btnPlay.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Sets the flag that forces a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted, although no value is stored or read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset under the lock, so a invalidateAll during the bind is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // btnPlay is made visible on the first bind and again after each invalidateAll. Nothing
            // else sets bit 0x1.
            RecyclerViewBindingsKt.setVisible(this.btnPlay, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
