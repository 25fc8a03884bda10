/*
 * Binds a mini player layout that has views but no variables or observables. The constructor maps
 * nine views into the TopBarWithMenuViewBinding fields. The rebind cycle only raises and clears a
 * single flag and touches no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.radio.redaleluya.R;

public class MiniPlayerBindingImpl extends TopBarWithMenuViewBinding {

    /**
     * Slots 1 to 8 are found by these ids; slot 0 is found through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.imageLiveStream, 5);
        sViewsWithIds.put(R.id.btnPlay, 6);
        sViewsWithIds.put(R.id.media_route_button, 7);
        sViewsWithIds.put(R.id.bottomLine, 8);
    }

    /**
     * mapBindings returns nine slots, one for each view passed to the superclass constructor.
     */
    public MiniPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MiniPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observable slots.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Chronometer) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on relativeLayout and ties root to this binding.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raising 0x1 makes hasPendingBindings return true until the next executeBindings pass clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Every variable id is reported as set, and the value is not stored anywhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables are registered, so there is nothing to mark dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; no view here depends on a variable, so a pass changes nothing on
     * screen.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
