/*
 * Maps an inflated top_bar_right_view hierarchy into TopBarRightViewBinding and binds no values.
 * The single dirty bit 0x1 is set only by invalidateAll, which the constructor calls.
 * executeBindings just resets the flags to zero, so a pass changes no view and only ends the
 * pending state that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.view.VUView;

public class TopBarRightViewBindingImpl extends TopBarRightViewBinding {

    /**
     * Same id-to-slot layout as the left bar: slot 0 is the root, and R.id.view lands in slot 7,
     * which is read as viewDivider.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.vuContainer, 5);
        sViewsWithIds.put(R.id.vuView, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.btnPlay, 8);
        sViewsWithIds.put(R.id.bottomLine, 9);
    }

    private long dirtyFlags = -1L;

    public TopBarRightViewBindingImpl(DataBindingComponent component, View root) {
        // The array holds 10 slots: the root plus nine mapped ids. The constructor reads up to
        // index 9, which is bottomLine.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private TopBarRightViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (View) bindings[9]
                , (ImageButton) bindings[8]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (Chronometer) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[7]
                , (RelativeLayout) bindings[5]
                , (VUView) bindings[6]
        );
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
        boolean variableSet = true;
        // Accepts any id and keeps nothing.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
