/*
 * Binds a ConstraintLayout main screen to a MainViewModel. setViewModel and setTopBarListener
 * record what changed as bits in dirtyFlags and request a rebind. executeBindings then reads the
 * view model's background color and top bar presenter LiveData, registers for their updates and
 * pushes the values into the root background and topView. When a registered LiveData changes,
 * onFieldChange sets its bit so the next rebind re-reads only that value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class MainLayoutBindingImpl extends MainLayoutBinding {
    /**
     * Only three views are looked up by id here; slots 0 and 1, the root and topView, are not
     * listed in this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    /**
     * The root ConstraintLayout from slot 0; executeBindings sets its background.
     */
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 pairs with updateLiveDataRegistration(0, …) and slot 1 with updateLiveDataRegistration(1, …) in executeBindings(); any other slot reports no
        // change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onViewModelTopViewPresenterChanged((LiveData) object, fieldId);
        }
        return onViewModelBackgroundColorChanged((LiveData) object, fieldId);
    }

    static {
        viewIdMap.put(R.id.frame_container, 2);
        viewIdMap.put(R.id.bottomView, 3);
        viewIdMap.put(R.id.arBottomView, 4);
    }

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ARBottomView) bindings[4], (LinearLayout) bindings[3], (FrameLayout) bindings[2], (TopBarView) bindings[1]);
        // With every bit set, everything counts as pending until invalidateAll, two lines later,
        // replaces the value with 32.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.MainLayoutBinding
    public void setViewModel(MainViewModel viewModel) {
        // The field is stored before bit 16 is set, so the rebind that follows reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // 14 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.databinding.MainLayoutBinding
    public void setTopBarListener(PlaybackListener topBarListener) {
        this.topBarListener = topBarListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setNavListener(NavItemSelectListener navListener) {
        this.navListener = navListener;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaybackListener topBarListener = this.topBarListener;
        MainViewModel viewModel = this.viewModel;
        TopBarState topBarState = null;
        Integer backgroundColor = null;
        // Flag bits: 1 background color, 2 presenter, 4 listener, 16 view model, 32 full rebind
        if ((51 & dirty) != 0) {
            // Example: setViewModel sets bit 16, and 16 falls in both 49 and 50, so both LiveData
            // objects are fetched again and re-registered. A background color update sets only bit
            // 1, which matches 49 but not 50, so the presenter is neither re-read nor pushed to
            // topView.
            if ((49 & dirty) != 0) {
                LiveData<Integer> backgroundColorLiveData;
                if (viewModel != null) {
                    backgroundColorLiveData = viewModel.getBackgroundColor();
                } else {
                    backgroundColorLiveData = null;
                }
                // Registering null when there is no view model drops the observer on the previous
                // LiveData in slot 0; the color then stays null.
                updateLiveDataRegistration(0, backgroundColorLiveData);
                if (backgroundColorLiveData != null) {
                    backgroundColor = backgroundColorLiveData.getValue();
                }
            }
            if ((50 & dirty) != 0) {
                LiveData<TopBarState> topBarLiveData;
                if (viewModel != null) {
                    topBarLiveData = viewModel.getTopViewPresenter();
                } else {
                    topBarLiveData = null;
                }
                // Slot 1 is rebound the same way; a LiveData that holds no value yet yields a null
                // state.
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
        // 36 is bits 4 and 32, so the listener is pushed only after setTopBarListener or a full
        // rebind.
        if ((dirty & 36) != 0) {
            this.topView.setListener(topBarListener);
        }
        if ((dirty & 50) != 0) {
            this.topView.setPresenter(topBarState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed. Every mask in executeBindings includes bit 32, so
            // any bits it overwrites are still covered.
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
        // A variable of the wrong type fails with ClassCastException in its cast; unknown ids
        // return false and change nothing.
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
        // Only field id 0 marks bit 1; any other id returns false and leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelTopViewPresenterChanged(LiveData<TopBarState> viewModelTopViewPresenter, int fieldId) {
        // The presenter follows the same rule, setting bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
