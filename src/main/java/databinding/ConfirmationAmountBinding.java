/*
 * Builds the view binding for fragment_confirmation_amount's root LinearLayout, which holds a
 * nested coefficient binding and an amount field. The binding comes either from inflating the
 * layout or from binding a view tree that already exists. inflate creates the root and passes it
 * to bind, which looks up the two children in a fixed order. bind fails at the first child it
 * cannot find and names that child's resource. The coefficient child is bound through
 * ConfirmationCoefficientBinding.bind, so its inner input must also be present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.calculator.AmountFieldView;
import com.quavenor.R;

/**
 * View binding of fragment_confirmation_amount.xml: the coefficient input and the amount field of
 * the digital and FX confirmation screens.
 */
public final class ConfirmationAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConfirmationCoefficientBinding coefficient;

    @NonNull
    public final AmountFieldView amountView;

    public ConfirmationAmountBinding(@NonNull LinearLayout rootView, @NonNull ConfirmationCoefficientBinding coefficient, @NonNull AmountFieldView amountView) {
        this.rootView = rootView;
        this.coefficient = coefficient;
        this.amountView = amountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationAmountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new view itself; with true it would return
        // the parent. The parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_confirmation_amount, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationAmountBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each break jumps past the return to the throw after the block, and id still holds the
        // lookup that failed.
        found: {
            id = R.id.coefficient;
            View coefficientView = ViewBindings.findChildViewById(view, id);
            if (coefficientView == null) {
                break found;
            }
            // This runs before the amountView lookup. A coefficient without its input therefore
            // fails with R.id.input from the inner binding, even when amountView is missing too.
            ConfirmationCoefficientBinding coefficient = ConfirmationCoefficientBinding.bind(coefficientView);
            id = R.id.amountView;
            AmountFieldView amountView = ViewBindings.findChildViewById(view, id);
            if (amountView == null) {
                break found;
            }
            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new ConfirmationAmountBinding((LinearLayout) view, coefficient, amountView);
        }
        // getResourceName turns the failing numeric id into its resource name, so the message
        // shows a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
