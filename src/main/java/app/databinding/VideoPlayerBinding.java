/*
 * Binds a PlaybackListener view model to the root VideoPlayerView by handing it to setListener.
 * setViewModel sets dirty bit 0x1, and invalidateAll, called from the constructor, sets 0x2.
 * executeBindings calls setListener when either bit is set, so the listener is pushed on the first
 * pass even while it is still null. The videoPlayer and mViewModel fields it uses are inherited
 * from VideoMainFragmentBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.ui.video.widget.VideoPlayerView;

import listeners.PlaybackListener;

public class VideoPlayerBinding extends VideoMainFragmentBinding {

    /**
     * There is no id map: the only slot, 0, is the root, which the constructor casts to
     * VideoPlayerView.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public VideoPlayerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (VideoPlayerView) bindings[0]
        );
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    // Sets the flag that forces a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 7 is the id setViewModel also passes to notifyPropertyChanged. Other ids
        // return false, and a value that is not a PlaybackListener fails the cast.
        if (7 == variableId) {
            setViewModel((PlaybackListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaybackListener viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.videoPlayer.setListener(viewModel);
        }
    }
    @Override
    public void setViewModel(PlaybackListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

}
