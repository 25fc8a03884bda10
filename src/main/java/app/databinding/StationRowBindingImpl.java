/*
 * Binds a station row to an observable StationPresenter and a StationClickHandler. The presenter
 * is registered as observed slot 0, so its property changes arrive in onChangePresenter and set
 * narrow bits: 0x1 for the whole object, 0x4 for the icon and 0x8 for the name. 0x2 is the handler
 * and 0x10 the invalidate bit. executeBindings updates only what matches. One click listener is
 * attached on the invalidate bit; on each click it reads the current handler and presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StationRowBindingImpl extends StationRowBinding implements callback.CallbackListener.Listener {

    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    // dirty flag
    private long dirtyFlags = -1L;

    public StationRowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: container at 0, icon at 1, name at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot for the presenter.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivState.setTag(null);
        this.llItemMore.setTag(null);
        this.tvStation.setTag(null);
        setRootTag(root);

        // Built before invalidateAll so the first bind can attach it; 1 is the source id handed
        // back on click.
        mCallback0 = new callback.CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate bit, included in every mask in executeBindings, so a full
            // rebind refreshes icon, name and listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHandler((app.stations.StationClickHandler) variable);
        }
        else if (11 == variableId) {
            setPresenter((app.stations.StationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable app.stations.StationClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 appears in no mask in executeBindings, because the handler is read only when a
            // click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.stations.StationPresenter Presenter) {
        // Re-registers slot 0 before storing the new presenter, so the old presenter's
        // notifications stop and the new one's reach onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((app.stations.StationPresenter) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = whole object, 6 = icon resource, 8 = name
    private boolean onChangePresenter(app.stations.StationPresenter Presenter, int fieldId) {
        // Any other field id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        app.stations.StationClickHandler handler = mHandler;
        // presenter
        app.stations.StationPresenter presenter = mPresenter;



        // A click with no handler is ignored; a null presenter is still passed through.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onClick(presenter);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when there is no presenter, and that 0 is handed to setImageRes.
        int presenterIconRes = 0;
        java.lang.String presenterName = null;
        app.stations.StationPresenter presenter = mPresenter;

        // 0x1d is 0x1, 0x4, 0x8 or 0x10: anything that could change the name or icon.
        if ((dirtyFlags & 0x1dL) != 0) {


                // 0x19 is presenter, name or invalidate. For example, a name-only change gives
                // flags 0x8: 0x19 matches but 0x15 does not, so the icon is neither re-read nor
                // re-set.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (presenter != null) {
                            // read Presenter.name
                            presenterName = presenter.getName();
                        }
                }
                // 0x15 is presenter, icon or invalidate.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (presenter != null) {
                            // read Presenter.iconRes
                            presenterIconRes = presenter.getIconRes();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            app.ui.ext.RecyclerViewBindingsKt.setImageRes(this.ivState, presenterIconRes);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only on the invalidate bit, since the listener never changes after construction.
            this.llItemMore.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStation, presenterName);
        }
    }
}
