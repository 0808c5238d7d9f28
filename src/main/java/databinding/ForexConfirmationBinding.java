/*
 * Holds fragment_forex_confirmation's LinearLayout root together with a price EditText and an
 * AmountFieldView. inflate creates the layout and passes it to bind. bind looks up priceInput,
 * then amountInput, and throws as soon as one is missing, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.calculator.AmountFieldView;
import com.quavenor.R;

/**
 * View binding of fragment_forex_confirmation.xml: the price input and the amount field of the
 * forex, CFD and crypto confirmation screen.
 */
public final class ForexConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText priceInput;

    @NonNull
    public final AmountFieldView amountInput;

    public ForexConfirmationBinding(@NonNull LinearLayout rootView, @NonNull EditText priceInput, @NonNull AmountFieldView amountInput) {
        this.rootView = rootView;
        this.priceInput = priceInput;
        this.amountInput = amountInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForexConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the new root, not the parent, while the parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_forex_confirmation, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForexConfirmationBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // If priceInput is missing, amountInput is never searched, so the message names priceInput
        // even when both are absent.
        found: {
            id = R.id.priceInput;
            EditText priceInput = ViewBindings.findChildViewById(view, id);
            if (priceInput == null) {
                break found;
            }
            id = R.id.amountInput;
            // The generic lookup is cast to AmountFieldView at this assignment. A child with this
            // id of another view type throws ClassCastException instead of the missing-view error.
            AmountFieldView amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break found;
            }
            // The root has to be a LinearLayout, or this cast fails with ClassCastException.
            return new ForexConfirmationBinding((LinearLayout) view, priceInput, amountInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
