/*
 * Binds the main layout variant that has a toolbar and a labels-style top bar. A main view model
 * supplies a background color and a top bar state through LiveData, and a playback listener is
 * handed to the labels view. Setters and LiveData callbacks raise bits in mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears those bits under a lock and updates only the
 * views whose mask was hit. The constructor ends with invalidateAll, so the first pass carries the
 * full-invalidate bit 0x20 and applies every binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.radio.redaleluya.R;

import adapters.ColorAdapter;

public class MainBindingImpl extends MainBinding  {

    /**
     * Slots 3 to 6 of the bindings array come from these view ids; slots 0 to 2 are found by
     * mapBindings through the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.topSeparator, 5);
        sViewsWithIds.put(R.id.drawerList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns 7 slots, which the private constructor casts into the
     * MainBinding fields and mboundView0.
     */
    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, one for each LiveData registered in executeBindings;
        // topView is passed as null in this variant.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.garbeno.abssstations.view.TopBarLabelsView) bindings[2]
            , (android.view.View) bindings[5]
            , null
            );
        // The binding tags are cleared from the tag-found views once they are mapped, and
        // setRootTag ties root to this binding.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.topBarLabels.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones field initializer of mDirtyFlags with 0x20 and requests the
        // first pass.
        invalidateAll();
    }

    /**
     * Assigning 0x20 instead of OR-ing it is enough, because every mask tested in executeBindings
     * includes 0x20, so the next pass refreshes every view whatever the other bits hold.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call or LiveData change until executeBindings zeroes the flags.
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
     * Routes the three known variable ids to the typed setters and returns false for any other id;
     * a value of the wrong type fails the cast with ClassCastException.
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
     * Raising 0x4 makes the next pass re-send the listener to topBarLabels through the 0x24 mask;
     * the property change is announced before the rebind is requested.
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
     * 0x10 sits in both 0x31 and 0x32, so a new view model makes the next pass call both LiveData
     * getters again and move the observers to the objects they return.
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
     * Called when a LiveData registered in executeBindings emits. localFieldId is the registration
     * slot: 0 for the background color and 1 for the top bar state. A true return tells the base
     * class to schedule a rebind.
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
     * Only fieldId 0 raises 0x1; any other id is ignored and reports no change, so no rebind
     * follows.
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
     * Follows the same rule as the background color callback, but raises 0x2 so only the presenter
     * branch reruns.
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
     * Taking and zeroing mDirtyFlags under the lock means a setter that runs during the pass
     * raises bits for the next pass instead of losing them.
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

        // Example: setViewModel alone leaves 0x10, which hits both 0x31 and 0x32, so both LiveData
        // objects are fetched. A background color emission alone leaves 0x1, which hits 0x31 but
        // not 0x32, so the top bar state is not touched.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackgroundColor = null;
                        if (viewModel != null) {
                            viewModelBackgroundColor = viewModel.getBackgroundColor();
                        }
                        // Registering slot 0 observes the new LiveData and drops any earlier one;
                        // passing null only unregisters, so a null view model stops color updates.
                        updateLiveDataRegistration(0, viewModelBackgroundColor);


                        // A null LiveData leaves the value null, and null is what
                        // ColorAdapter.toDrawable receives.
                        if (viewModelBackgroundColor != null) {
                            viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.LiveData<com.garbeno.abssstations.view.TopBarState> viewModelTopViewPresenter = null;
                        if (viewModel != null) {
                            viewModelTopViewPresenter = viewModel.getTopViewPresenter();
                        }
                        // Slot 1 follows the same rule for the top bar state LiveData.
                        updateLiveDataRegistration(1, viewModelTopViewPresenter);


                        if (viewModelTopViewPresenter != null) {
                            topViewPresenterGetValue = viewModelTopViewPresenter.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                    // View.setBackground exists only from API 16, so below that level the
                    // background stays as inflated.
                    if (getBuildSdkInt() >= 16) {

                        this.mboundView0.setBackground(ColorAdapter.toDrawable(viewModelBackgroundColorGetValue));
                    }
        }

        // Only invalidateAll raises 0x20, so the chronometer is switched off on each full rebind
        // and never by a plain listener or state change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.topBarLabels.setChronometerEnabled(false);
        }

        // 0x24 covers a new listener or a full rebind; a null listener is passed on unchanged.
        if ((dirtyFlags & 0x24L) != 0) {

            this.topBarLabels.setListener(topBarListener);
        }

        // The presenter gets the LiveData's current value, or null when the view model or its
        // LiveData is null.
        if ((dirtyFlags & 0x32L) != 0) {

            this.topBarLabels.setPresenter(topViewPresenterGetValue);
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
