/*
 * Turns the amount_input layout into typed fields: both inflate overloads build the views and hand
 * the root to bind, which finds the amountInput EditText and wraps the root and that field, or
 * throws when the child is missing.
 */
package amount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of amount_input.xml: its root and the child views that its users read.
 */
public final class AmountInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText amountInput;

    public AmountInputBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput) {
        this.rootView = rootView;
        this.amountInput = amountInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and then added here by hand, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.amount_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountInputBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A failed lookup breaks out of this labeled block to the throw below, with id still
        // naming the child that was missing.
        found: {
            id = R.id.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break found;
            }
            // The cast needs the bound view to be the layout's root LinearLayout; any other view
            // type throws ClassCastException.
            return new AmountInputBinding((LinearLayout) view, amountInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
