/*
 * Binds the included info chip layout by finding its five child views by id and wrapping them,
 * with the ConstraintLayout root, in one holder of final fields. bind either returns a complete
 * holder or throws.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ar.radio.redaleluya.R;

import com.google.android.material.chip.Chip;

public final class InfoChipLayoutBinding {

    /**
     * Private, with no accessor in this class.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Chip infoViewChip;
    @NonNull
    public final TextView tvInfoTitle;
    @NonNull
    public final TextView tvInfoView;
    @NonNull
    public final View viewSeparator;

    private InfoChipLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            LinearLayout container,
            Chip infoViewChip,
            TextView tvInfoTitle,
            TextView tvInfoView,
            View view3) {
        this.rootView = rootView;
        this.container = container;
        this.infoViewChip = infoViewChip;
        this.tvInfoTitle = tvInfoTitle;
        this.tvInfoView = tvInfoView;
        this.viewSeparator = view3;
    }

    @NonNull
    public static InfoChipLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after the nested checks it names the first view that
        // was not found.
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = R.id.infoViewChip;
            Chip infoViewChip = ViewBindings.findChildViewById(rootView, R.id.infoViewChip);
            if (infoViewChip != null) {
                id = R.id.tvInfoTitle;
                TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, R.id.tvInfoTitle);
                if (tvInfoTitle != null) {
                    id = R.id.tvInfoView;
                    TextView tvInfoView = ViewBindings.findChildViewById(rootView, R.id.tvInfoView);
                    if (tvInfoView != null) {
                        id = R.id.view3;
                        View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.view3);
                        if (viewSeparator != null) {
                            // Reached only when all five views exist. The root is cast to
                            // ConstraintLayout, which throws ClassCastException for any other
                            // type.
                            return new InfoChipLayoutBinding((ConstraintLayout) rootView, container,
                                    infoViewChip, tvInfoTitle, tvInfoView, viewSeparator);
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message. For
        // example, if the first lookup fails, the message names the container entry.
        String missingId_ = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
