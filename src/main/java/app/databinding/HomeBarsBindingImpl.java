/*
 * Maps the views of an inflated bars layout into HomeBarsBinding and applies backgroundColor as
 * the scroll view's background. A long bit set records what changed: setBackgroundColor sets 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then sets
 * the background when either bit is on. The constructor calls invalidateAll, so the first pass
 * applies the colour even while it is still null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.radio.redaleluya.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorAdapter;

public class HomeBarsBindingImpl extends HomeBarsBinding {

    /**
     * Maps a layout id to its slot in the array that mapBindings returns. Slot 0 is not listed: it
     * is the root, which the constructor casts to the ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.ivHomeAudio, 2);
        sViewsWithIds.put(R.id.audioBar, 3);
        sViewsWithIds.put(R.id.btnPlay, 4);
        sViewsWithIds.put(R.id.ivHomeVideo, 5);
        sViewsWithIds.put(R.id.videoBar, 6);
        sViewsWithIds.put(R.id.btnVideo, 7);
    }

    private long dirtyFlags = -1L;

    public HomeBarsBindingImpl(DataBindingComponent component, View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private HomeBarsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (LinearLayout) bindings[3]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (ScrollView) bindings[0]
                , (LinearLayout) bindings[6]
        );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Sets the flag that forces a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Variable id 1 is backgroundColor, the same id that setBackgroundColor passes to
        // notifyPropertyChanged. Any other id returns false, and a value that is not an Integer
        // fails the cast.
        if (1 == variableId) {
            setBackgroundColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer backgroundColor = this.backgroundColor;
        // 0x3 covers both bits. For example, flags of 0x1 after setBackgroundColor, or 0x2 after
        // invalidateAll, both give a non-zero result here.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.scrollView, ColorAdapter.toDrawable(backgroundColor));
        }
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
