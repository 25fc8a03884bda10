/*
 * Binds the main layout variant whose top bar is a view with a menu. It has no toolbar, separator
 * or chronometer step. A main view model feeds a background color and a top bar state through two
 * LiveData registrations, and a playback listener goes straight to topView. Setters and LiveData
 * callbacks raise bits and request a rebind. executeBindings takes and clears those bits under a
 * lock and updates only the views whose masks match.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.radio.redaleluya.R;

import adapters.ColorAdapter;

public class MainWithMenuBindingImpl extends MainBinding  {

    /**
     * Only frame_container and drawerList are found by id, at slots 3 and 4; the drawer layout,
     * the constraint layout and topView at slots 0 to 2 come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 3);
        sViewsWithIds.put(R.id.drawerList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Five slots are mapped here, two fewer than MainBindingImpl, since no toolbar or separator id
     * is listed.
     */
    public MainWithMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MainWithMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Toolbar, topBarLabels and topSeparator are passed as null, so only topView carries the
        // top bar; the two observable slots match the LiveData registrations in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , null
            , null
            , null
            , (com.garbeno.abssstations.view.TopBarWithMenuView) bindings[2]
            );
        // Clears the binding tags from the three tag-found views and links root to this binding
        // before the first invalidate.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 alone triggers every branch in executeBindings, since each tested mask contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Stays true from any raised bit until executeBindings zeroes mDirtyFlags.
     */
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
     * Dispatches the three known variable ids to their setters; unknown ids return false and leave
     * the state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setTopBarListener((com.garbeno.abssstations.view.PlaybackListener) variable);
        }
        else if (9 == variableId) {
            setNavListener((app.navigation.NavItemSelectListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x4, which the 0x24 mask turns into a fresh setListener call on topView.
     */
    @Override
    public void setTopBarListener(@Nullable com.garbeno.abssstations.view.PlaybackListener TopBarListener) {
        this.mTopBarListener = TopBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * A new view model raises 0x10, which both LiveData masks include, so the next pass fetches
     * and observes both the color and the top bar state again.
     */
    @Override
    public void setViewModel(@Nullable viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setNavListener(@Nullable app.navigation.NavItemSelectListener NavListener) {
        this.mNavListener = NavListener;
    }

    /**
     * Slot 0 is the background color LiveData and slot 1 the top bar state; any other slot reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTopViewPresenter((androidx.lifecycle.LiveData<com.garbeno.abssstations.view.TopBarState>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 raises 0x1 and returns true so the base class schedules a rebind; other field
     * ids are dropped.
     */
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A fieldId of 0 raises 0x2, which reruns only the presenter fetch and setPresenter.
     */
    private boolean onChangeTopViewPresenter(androidx.lifecycle.LiveData<com.garbeno.abssstations.view.TopBarState> ViewModelTopViewPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and zeroed in one locked step, so bits raised by setters during this pass
     * survive for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.view.TopBarState topViewPresenterGetValue = null;
        com.garbeno.abssstations.view.PlaybackListener topBarListener = this.mTopBarListener;
        java.lang.Integer viewModelBackgroundColorGetValue = null;
        viewmodel.MainViewModel viewModel = this.mViewModel;

        // Example: a top bar state emission leaves 0x2, which matches 0x33 and 0x32 but not 0x31,
        // so only the presenter is read again and the background is left alone.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackgroundColor = null;
                        if (viewModel != null) {
                            viewModelBackgroundColor = viewModel.getBackgroundColor();
                        }
                        // Updating slot 0 moves the observer to the current color LiveData, and a
                        // null LiveData simply unregisters it.
                        updateLiveDataRegistration(0, viewModelBackgroundColor);


                        if (viewModelBackgroundColor != null) {
                            viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.LiveData<com.garbeno.abssstations.view.TopBarState> viewModelTopViewPresenter = null;
                        if (viewModel != null) {
                            viewModelTopViewPresenter = viewModel.getTopViewPresenter();
                        }
                        updateLiveDataRegistration(1, viewModelTopViewPresenter);


                        if (viewModelTopViewPresenter != null) {
                            topViewPresenterGetValue = viewModelTopViewPresenter.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                    // Below API 16 View.setBackground is unavailable, so the background is not
                    // applied.
                    if (getBuildSdkInt() >= 16) {

                        this.mboundView0.setBackground(ColorAdapter.toDrawable(viewModelBackgroundColorGetValue));
                    }
        }
        // No chronometer step exists in this variant; the listener is pushed only on a listener
        // change or a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {

            this.topView.setListener(topBarListener);
        }

        // A null view model or a null LiveData hands null to topView.setPresenter.
        if ((dirtyFlags & 0x32L) != 0) {

            this.topView.setPresenter(topViewPresenterGetValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBackgroundColor()
        flag 1 (0x2L): viewModel.getTopViewPresenter()
        flag 2 (0x4L): topBarListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
