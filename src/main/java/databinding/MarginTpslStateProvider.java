/*
 * Binds the margin_position_details layout, a LinearLayout root with five LinearLayout containers,
 * each looked up just before a TextView, plus a last quantityText. inflate builds the tree and
 * bind collects the eleven children in a fixed order, failing on the first one absent. Containers
 * and texts are separate fields, so a caller can act on a row's container apart from its text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_position_details.xml (the details rows of an open margin position): its root and the child views that its users read.
 */
public final class MarginTpslStateProvider implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the layout's openTimeContainer must be a LinearLayout or bind
     * fails with ClassCastException. The same holds for the other four containers.
     */
    @NonNull
    public final LinearLayout openTimeContainer;

    @NonNull
    public final TextView openTimeText;

    @NonNull
    public final LinearLayout leverageContainer;

    @NonNull
    public final TextView leverageText;

    @NonNull
    public final LinearLayout marginContainer;

    @NonNull
    public final TextView marginText;

    @NonNull
    public final LinearLayout overnightFeeContainer;

    @NonNull
    public final TextView overnightFeeText;

    @NonNull
    public final LinearLayout commissionContainer;

    @NonNull
    public final TextView openCommissionText;

    /**
     * The only child with no container field of its own; bind looks it up last.
     */
    @NonNull
    public final TextView quantityText;

    /**
     * Parameters follow bind's lookup order, container before text for each row, ending with
     * quantityText.
     */
    public MarginTpslStateProvider(@NonNull LinearLayout rootView, @NonNull LinearLayout openTimeContainer, @NonNull TextView openTimeText, @NonNull LinearLayout leverageContainer, @NonNull TextView leverageText, @NonNull LinearLayout marginContainer, @NonNull TextView marginText, @NonNull LinearLayout overnightFeeContainer, @NonNull TextView overnightFeeText, @NonNull LinearLayout commissionContainer, @NonNull TextView openCommissionText, @NonNull TextView quantityText) {
        this.rootView = rootView;
        this.openTimeContainer = openTimeContainer;
        this.openTimeText = openTimeText;
        this.leverageContainer = leverageContainer;
        this.leverageText = leverageText;
        this.marginContainer = marginContainer;
        this.marginText = marginText;
        this.overnightFeeContainer = overnightFeeContainer;
        this.overnightFeeText = overnightFeeText;
        this.commissionContainer = commissionContainer;
        this.openCommissionText = openCommissionText;
        this.quantityText = quantityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, and the root is not attached.
     */
    @NonNull
    public static MarginTpslStateProvider inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginTpslStateProvider inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so bind gets the layout's own root. parent, if given, only supplies
        // layout params, and attaching happens below on request with a non-null parent.
        View root = inflater.inflate(R.layout.margin_position_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginTpslStateProvider bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.openTimeContainer;
            // findChildViewById searches under view, not view itself, so an id set on the root
            // would not satisfy this lookup.
            LinearLayout openTimeContainer = ViewBindings.findChildViewById(view, id);
            if (openTimeContainer == null) {
                break found;
            }
            id = R.id.openTimeText;
            TextView openTimeText = ViewBindings.findChildViewById(view, id);
            if (openTimeText == null) {
                break found;
            }
            // Each row is checked container first, then text, so when both are missing the message
            // names the container.
            id = R.id.leverageContainer;
            LinearLayout leverageContainer = ViewBindings.findChildViewById(view, id);
            if (leverageContainer == null) {
                break found;
            }
            id = R.id.leverageText;
            TextView leverageText = ViewBindings.findChildViewById(view, id);
            if (leverageText == null) {
                break found;
            }
            id = R.id.marginContainer;
            LinearLayout marginContainer = ViewBindings.findChildViewById(view, id);
            if (marginContainer == null) {
                break found;
            }
            id = R.id.marginText;
            TextView marginText = ViewBindings.findChildViewById(view, id);
            if (marginText == null) {
                break found;
            }
            id = R.id.overnightFeeContainer;
            LinearLayout overnightFeeContainer = ViewBindings.findChildViewById(view, id);
            if (overnightFeeContainer == null) {
                break found;
            }
            id = R.id.overnightFeeText;
            TextView overnightFeeText = ViewBindings.findChildViewById(view, id);
            if (overnightFeeText == null) {
                break found;
            }
            id = R.id.commissionContainer;
            LinearLayout commissionContainer = ViewBindings.findChildViewById(view, id);
            if (commissionContainer == null) {
                break found;
            }
            id = R.id.openCommissionText;
            TextView openCommissionText = ViewBindings.findChildViewById(view, id);
            if (openCommissionText == null) {
                break found;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(view, id);
            if (quantityText == null) {
                break found;
            }
            // Reached only when all eleven lookups succeed; the root must be a LinearLayout for
            // this cast.
            return new MarginTpslStateProvider((LinearLayout) view, openTimeContainer, openTimeText, leverageContainer, leverageText, marginContainer, marginText, overnightFeeContainer, overnightFeeText, commissionContainer, openCommissionText, quantityText);
        }
        // id still holds the lookup that failed. For example, a missing leverageText ends the
        // message with id/leverageText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
