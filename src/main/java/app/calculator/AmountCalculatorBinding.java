/*
 * Ties the inflated amount_calculator layout to typed fields. inflate builds the view tree from
 * the layout, then bind finds the AmountFieldView and EditText children by id and wraps them with
 * the LinearLayout root. If either child is absent, bind throws a NullPointerException that names
 * the missing id.
 */
package app.calculator;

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
 * View binding of amount_calculator.xml: its root and the child views that its users read.
 */
public final class AmountCalculatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AmountFieldView amountField;

    @NonNull
    public final EditText inputField;

    public AmountCalculatorBinding(@NonNull LinearLayout rootView, @NonNull AmountFieldView amountField, @NonNull EditText inputField) {
        this.rootView = rootView;
        this.amountField = amountField;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountCalculatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here; passing false keeps the inflater from
        // adding the root, so addView below adds it at most once.
        View root = inflater.inflate(R.layout.amount_calculator, parent, false);
        // Setting attachToParent to true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountCalculatorBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // id is set before each lookup, so a break leaves it on the child that was not found, for
        // example inputField when amountField exists.
        found: {
            id = R.id.amountField;
            AmountFieldView amountField = ViewBindings.findChildViewById(view, id);
            if (amountField == null) {
                break found;
            }
            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(view, id);
            if (inputField == null) {
                break found;
            }
            return new AmountCalculatorBinding((LinearLayout) view, amountField, inputField);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
