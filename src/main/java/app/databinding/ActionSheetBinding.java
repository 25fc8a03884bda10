/*
 * Abstract data-binding holder for the action sheet layout. It keeps final references to the send
 * button, the container and the scroll view, and declares setters for a MessageFragment handler
 * and a MessageViewModel presenter that a subclass implements to store them and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * Set only through setHandler and setPresenter; both may be null, and the subclass then clears
     * the button's click listener or text.
     */
    protected message.MessageFragment mHandler;
    protected message.MessageViewModel mPresenter;

    protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSend
        , android.widget.LinearLayout container
        , android.widget.ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.container = container;
        this.scrollView = scrollView;
    }
    public abstract void setHandler(@Nullable message.MessageFragment Handler);

    public abstract void setPresenter(@Nullable message.MessageViewModel Presenter);
}
