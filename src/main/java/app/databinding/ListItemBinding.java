/*
 * Holds references to the five views of a list row, which a subclass locates and passes to the
 * constructor; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final View bottomLine;
    public final ImageView ivIcon;
    public final ImageView ivImageRadio;
    public final ConstraintLayout relativeLayout;
    public final TextView tvTitle;

    /**
     * The views are only stored here; the subclass decides which view from the inflated layout
     * goes into each field.
     */
    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount, View bottomLine, ImageView ivIcon, ImageView ivImageRadio, ConstraintLayout relativeLayout, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.ivIcon = ivIcon;
        this.ivImageRadio = ivImageRadio;
        this.relativeLayout = relativeLayout;
        this.tvTitle = tvTitle;
    }
}
