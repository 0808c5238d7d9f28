/*
 * Holds typed references to the margin_forex_confirmation layout's parts: its root
 * ConstraintLayout, its nested header binding, four TextViews and two EditTexts. Both inflate
 * overloads inflate the layout unattached and pass the root to bind, which looks up each child by
 * id in a fixed order. The header's view is itself bound with
 * MarginForexConfirmationHeaderBinding.bind, so that view's own children must be present too. The
 * first child found missing stops the lookups and raises a NullPointerException that names that
 * id's resource.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_forex_confirmation.xml: its root and the child views that its users read.
 */
public final class MarginForexConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MarginForexConfirmationHeaderBinding header;

    @NonNull
    public final TextView expirationTitle;

    @NonNull
    public final TextView expirationValue;

    @NonNull
    public final TextView leverageValue;

    @NonNull
    public final TextView commissionValue;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText priceInput;

    public MarginForexConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull MarginForexConfirmationHeaderBinding header, @NonNull TextView expirationTitle, @NonNull TextView expirationValue, @NonNull TextView leverageValue, @NonNull TextView commissionValue, @NonNull EditText amountInput, @NonNull EditText priceInput) {
        this.rootView = rootView;
        this.header = header;
        this.expirationTitle = expirationTitle;
        this.expirationValue = expirationValue;
        this.leverageValue = leverageValue;
        this.commissionValue = commissionValue;
        this.amountInput = amountInput;
        this.priceInput = priceInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginForexConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no container applies the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginForexConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind gets the layout's own root.
        // If attachToParent is true with a null parent, addView fails.
        View root = inflater.inflate(R.layout.margin_forex_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginForexConfirmationBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.header;
            // The header is looked up as a plain View and then handed to the header binding's
            // bind, which needs its change, icon and title children. A miss there throws from that
            // bind and names the header's child id, not header.
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break found;
            }
            MarginForexConfirmationHeaderBinding header = MarginForexConfirmationHeaderBinding.bind(headerView);
            id = R.id.expirationTitle;
            TextView expirationTitle = ViewBindings.findChildViewById(view, id);
            if (expirationTitle == null) {
                break found;
            }
            id = R.id.expirationValue;
            TextView expirationValue = ViewBindings.findChildViewById(view, id);
            if (expirationValue == null) {
                break found;
            }
            id = R.id.leverageValue;
            TextView leverageValue = ViewBindings.findChildViewById(view, id);
            if (leverageValue == null) {
                break found;
            }
            id = R.id.commissionValue;
            TextView commissionValue = ViewBindings.findChildViewById(view, id);
            if (commissionValue == null) {
                break found;
            }
            id = R.id.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break found;
            }
            id = R.id.priceInput;
            EditText priceInput = ViewBindings.findChildViewById(view, id);
            if (priceInput == null) {
                break found;
            }
            // Reached only when every lookup succeeded; the cast requires the given view to be a
            // ConstraintLayout.
            return new MarginForexConfirmationBinding((ConstraintLayout) view, header, expirationTitle, expirationValue, leverageValue, commissionValue, amountInput, priceInput);
        }
        // Runs after any break, when id still holds the lookup that failed. For example, if only
        // priceInput is absent, the message names priceInput.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
