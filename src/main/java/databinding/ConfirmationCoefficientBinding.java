/*
 * Wraps confirmation_coefficient's FrameLayout root and its only EditText. inflate builds the view
 * and hands it to bind. bind is also the entry point when the layout already sits inside a larger
 * tree, which is how ConfirmationAmountBinding reaches it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of confirmation_coefficient.xml: the coefficient input of a confirmation screen.
 */
public final class ConfirmationCoefficientBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText input;

    public ConfirmationCoefficientBinding(@NonNull FrameLayout rootView, @NonNull EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationCoefficientBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated view rather than the parent, and the parent only lends
        // layout params.
        View root = inflater.inflate(R.layout.confirmation_coefficient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationCoefficientBinding bind(@NonNull View view) {
        int id = R.id.input;
        EditText input = ViewBindings.findChildViewById(view, id);
        if (input == null) {
            // With a single lookup, no labeled block is needed: the error is raised at once and
            // names the resource of R.id.input.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ConfirmationCoefficientBinding((FrameLayout) view, input);
    }
}
