/*
 * Binds a root ConstraintLayout and four label TextViews. inflate builds the layout and hands its
 * root to bind. bind looks up the labels from first to fourth and stops at the first one missing,
 * with a NullPointerException naming it. Only when all four are found does it build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_forex.xml: its root and the child views that its users read.
 */
public final class MarginForexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * The labels are passed in the order of their names, first to fourth, as bind supplies them.
     */
    public MarginForexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginForexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginForexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.margin_forex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginForexBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup sets id before it searches, so the error names the label that failed. With
        // the second and fourth labels both missing, secondLabel is named, since the checks stop
        // there.
        found: {
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(view, id);
            if (firstLabel == null) {
                break found;
            }
            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(view, id);
            if (secondLabel == null) {
                break found;
            }
            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(view, id);
            if (thirdLabel == null) {
                break found;
            }
            // Reached only when the first three labels exist.
            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(view, id);
            if (fourthLabel == null) {
                break found;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
            // four lookups succeeded.
            return new MarginForexBinding((ConstraintLayout) view, firstLabel, secondLabel, thirdLabel, fourthLabel);
        }
        // getResourceName turns the failed id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
