/*
 * Binds the main screen when its root is a RelativeLayout, using the same dirty-bit scheme as the
 * ConstraintLayout version. setViewModel marks bit 16 and asks for a rebind. executeBindings reads
 * the view model's background color and top bar presenter LiveData, registers for their updates in
 * slots 0 and 1, and applies them to the root and topView. LiveData updates arrive through
 * onFieldChange, which sets bit 1 or 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ar.radio.redaleluya.R;

import app.navigation.NavItemSelectListener;
import viewmodel.MainViewModel;
import com.garbeno.abssstations.view.ARBottomView;
import com.garbeno.abssstations.view.PlaybackListener;
import com.garbeno.abssstations.view.TopBarState;
import com.garbeno.abssstations.view.TopBarView;
import adapters.ColorAdapter;

public class RelativeMainLayoutBindingImpl extends MainLayoutBinding {
    /**
     * Here bottomView is slot 2, arBottomView slot 3 and frame_container slot 4; slot 0, the root,
     * and slot 1, topView, are not listed.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the background color LiveData and slot 1 the presenter, matching the
        // updateLiveDataRegistration calls in executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onViewModelTopViewPresenterChanged((LiveData) object, fieldId);
        }
        return onViewModelBackgroundColorChanged((LiveData) object, fieldId);
    }

    static {
        viewIdMap.put(R.id.bottomView, 2);
        viewIdMap.put(R.id.arBottomView, 3);
        viewIdMap.put(R.id.frame_container, 4);
    }

    public RelativeMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private RelativeMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields are one per LiveData slot. Each cast must match the view type the
        // layout uses at that index.
        super(bindingComponent, root, 2, (ARBottomView) bindings[3], (LinearLayout) bindings[2], (FrameLayout) bindings[4], (TopBarView) bindings[1]);
        // invalidateAll overwrites this with 32 below; until then every bit reads as pending.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.MainLayoutBinding
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 16 falls in masks 49 and 50, so a new view model makes the next pass re-read both
            // LiveData values.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.databinding.MainLayoutBinding
    public void setTopBarListener(PlaybackListener topBarListener) {
        // Only stores the value. No dirty bit is set, and executeBindings() never hands it to topView.
        this.topBarListener = topBarListener;
    }

    public void setNavListener(NavItemSelectListener navListener) {
        this.navListener = navListener;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so bits set while binding
            // survive for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel viewModel = this.viewModel;
        TopBarState topBarState = null;
        Integer backgroundColor = null;
        // Flag bits: 1 background color, 2 presenter, 16 view model, 32 full rebind
        if ((51 & dirty) != 0) {
            if ((49 & dirty) != 0) {
                LiveData<Integer> backgroundColorLiveData;
                if (viewModel != null) {
                    backgroundColorLiveData = viewModel.getBackgroundColor();
                } else {
                    backgroundColorLiveData = null;
                }
                // With a null view model, this unregisters the earlier LiveData from slot 0, and
                // the background is built from a null color.
                updateLiveDataRegistration(0, backgroundColorLiveData);
                if (backgroundColorLiveData != null) {
                    backgroundColor = backgroundColorLiveData.getValue();
                }
            }
            // Example: a presenter update sets bit 2, which 50 matches and 49 does not, so only
            // topView.setPresenter runs and the background is left as it is.
            if ((50 & dirty) != 0) {
                LiveData<TopBarState> topBarLiveData;
                if (viewModel != null) {
                    topBarLiveData = viewModel.getTopViewPresenter();
                } else {
                    topBarLiveData = null;
                }
                updateLiveDataRegistration(1, topBarLiveData);
                if (topBarLiveData != null) {
                    topBarState = topBarLiveData.getValue();
                }
            }
        }
        // The background is applied only when getBuildSdkInt() is at least 16; otherwise the read color is
        // dropped.
        if ((dirty & 49) != 0 && getBuildSdkInt() >= 16) {
            this.rootLayout.setBackground(ColorAdapter.toDrawable(backgroundColor));
        }
        // This runs on a presenter update, a new view model or a full rebind. A null state is
        // passed through when there is no LiveData or it holds no value.
        if ((dirty & 50) != 0) {
            this.topView.setPresenter(topBarState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed; every mask tested in executeBindings contains 32,
            // so no pending work is dropped.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids 13, 9 and 14 are the same as in MainLayoutBindingImpl. Unknown ids return false, and
        // a value of the wrong type fails in its cast.
        if (13 == variableId) {
            setTopBarListener((PlaybackListener) variable);
        } else if (9 == variableId) {
            setNavListener((NavItemSelectListener) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((MainViewModel) variable);
        }
        return true;
    }

    private boolean onViewModelBackgroundColorChanged(LiveData<Integer> viewModelBackgroundColor, int fieldId) {
        // Only field id 0 sets bit 1; any other id leaves the flags untouched and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelTopViewPresenterChanged(LiveData<TopBarState> viewModelTopViewPresenter, int fieldId) {
        // The same rule applies here, setting bit 2 for the presenter.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
