/*
 * Abstract binding for the email input layout. It holds the text field, the input layout around it
 * and the presenter variable, and its static inflate methods build the concrete subclass from
 * R.layout.email_field through the data binding library. Callers pass the presenter through
 * setPresenter after inflating.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EmailFieldBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    // variables
    protected message.InfoEmailPresenter mPresenter;

    protected EmailFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText editText
        , com.google.android.material.textfield.TextInputLayout inputLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.emailEditText = editText;
        this.emailLayout = inputLayout;
    }
    @NonNull
    public static EmailFieldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which may be null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailFieldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which concrete binding the library creates; root and attachToRoot
        // go to the inflater unchanged.
        return ViewDataBinding.<EmailFieldBinding>inflateInternal(inflater, ar.radio.redaleluya.R.layout.email_field, root, attachToRoot, component);
    }

    public abstract void setPresenter(@Nullable message.InfoEmailPresenter Presenter);
}
