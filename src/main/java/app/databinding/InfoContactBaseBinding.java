/*
 * Abstract binding for a contact row. It keeps the container, icon and text views plus the
 * presenter and view holder variables; subclasses set those variables and bind them to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class InfoContactBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout infoContact;
    @NonNull
    public final android.widget.ImageView ivContact;
    @NonNull
    public final android.widget.TextView tvContact;
    // variables
    protected com.garbeno.abssstations.ui.component.InfoContactPresenter mPresenter;
    /**
     * Supplies the click handler for the row container.
     */
    protected com.garbeno.abssstations.ui.component.InfoContactViewHolder mViewHolder;

    protected InfoContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout infoContact
        , android.widget.ImageView ivContact
        , android.widget.TextView tvContact
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.infoContact = infoContact;
        this.ivContact = ivContact;
        this.tvContact = tvContact;
    }
}
