/*
 * Two-way binds an email text field to an observable presenter. setPresenter registers the
 * presenter so its change notifications reach onFieldChange, which maps the changed property to a
 * bit in mDirtyFlags; a rebind is then requested, and executeBindings reads only the presenter
 * values whose bits are set and pushes them to the views. User edits flow back through the inverse
 * listener, which writes the field text into presenter.setEmail. The dirty flags are shared
 * between callers and the bind pass, so every access is synchronized on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import message.InfoEmailPresenter;

public class EmailInputBinding extends EmailFieldBinding {

    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.email
            java.lang.String presenterEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // Inverse of presenter
            message.InfoEmailPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = (presenter) != (null);




            if (presenterJavaLangObjectNull) {





                presenter.setEmail(((java.lang.String) (presenterEmail)));
            }
        }
    };

    public EmailInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found by tag: slot 0 is the root RelativeLayout, slot 1 the input layout
        // and slot 2 the edit text. No id map is needed, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EmailInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the presenter itself is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.emailEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit. Every mask in executeBindings includes it, so this
                // pass reads all values and installs the text watcher.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the presenter variable. Any other id returns false, so callers can tell the
        // variable was not consumed.
        if (11 == variableId) {
            setPresenter((InfoEmailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable InfoEmailPresenter Presenter) {
        // Registers the presenter in observed slot 0, which drops the listener on any previous
        // presenter, so later property changes come through onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePresenter((InfoEmailPresenter) object, fieldId);
    }
    /**
     * Maps a notified property id to its dirty bit and returns true to ask for a rebind; ids other
     * than 0, 2 and 12 are ignored. An email change sets only 0x4, so the hint and error are not
     * re-read.
     */
    private boolean onChangePresenter(InfoEmailPresenter Presenter, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // presenter.validation_email
        if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // presenter.email
        if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that arrive during this
            // pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterValidationEmail = null;
        java.lang.String presenterEmail = null;
        java.lang.String presenterLabelEmail = null;
        message.InfoEmailPresenter presenter = mPresenter;

        // 0xf covers all four bits. Inside it, 0xb is presenter, validation and full bind; 0x9 is
        // presenter and full bind; 0xd is presenter, email and full bind. For example, a
        // validation_email change alone sets 0x2, so only the error text is read and applied.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {
                    if (presenter != null) {
                        // read presenter.validation_email
                        presenterValidationEmail = presenter.getValidationEmail();
                    }
                }
                // The label has no bit of its own, so it is refreshed only when the presenter is
                // replaced or on a full bind.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (presenter != null) {
                        // read presenter.label_email
                        presenterLabelEmail = presenter.getLabelEmail();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (presenter != null) {
                        // read presenter.email
                        presenterEmail = presenter.getEmail();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no presenter, presenterEmail stays null and that null is still passed to the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, presenterEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on the full bind, so the inverse listener is attached once, not on
            // every email change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTexttextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.emailLayout.setHint(presenterLabelEmail);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The error text is applied even when null, as happens when no presenter is set.
            app.ui.ext.RecyclerViewBindingsKt.setErrorText(this.emailLayout, presenterValidationEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.validation_email
        flag 2 (0x4L): presenter.email
        flag 3 (0x8L): null
    flag mapping end*/
}
