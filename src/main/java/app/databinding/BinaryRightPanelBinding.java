/*
 * Wraps the views of the binary deal panel. inflate builds the layout and hands its root to bind,
 * which looks up each required child by id in a fixed order, stops at the first one missing and
 * throws a NullPointerException naming it, and otherwise builds the binding. The panel child is
 * bound in turn through RightPanelLayout.bind. The two stepper views are checked in bind but
 * fetched again by the constructor from the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of binary_right_panel.xml, the deal panel of binary options: the common panel part,
 * the expiration button and the call and put buttons.
 */
public final class BinaryRightPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button callButton;

    @NonNull
    public final TextView expirationLabel;

    @NonNull
    public final TextView expirationValue;

    @NonNull
    public final RightPanelLayout panel;

    @NonNull
    public final Button putButton;

    @NonNull
    public final LinearLayout selectableButton;

    @NonNull
    public final TextView selectableLabel;

    /** The steppers of the deal amount. */
    @NonNull
    public final View minus;

    @NonNull
    public final View plus;

    /**
     * Takes every child but the steppers. minus and plus are found here with findViewById on
     * rootView, so they hold whatever that search returns, which is null when the root has no
     * views with those ids; bind makes sure they exist before it calls this.
     */
    public BinaryRightPanelBinding(@NonNull LinearLayout rootView, @NonNull Button callButton, @NonNull TextView expirationLabel, @NonNull TextView expirationValue, @NonNull RightPanelLayout panel, @NonNull Button putButton, @NonNull LinearLayout selectableButton, @NonNull TextView selectableLabel) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.expirationLabel = expirationLabel;
        this.expirationValue = expirationValue;
        this.panel = panel;
        this.putButton = putButton;
        this.selectableButton = selectableButton;
        this.selectableLabel = selectableLabel;
        this.minus = rootView.findViewById(R.id.minus);
        this.plus = rootView.findViewById(R.id.plus);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BinaryRightPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root gets layout parameters from it, but never attaches
        // it there. Attaching, when asked, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.binary_right_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BinaryRightPanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each failed lookup breaks out of this block while id still holds the id just tried, so
        // the error after it names that child. Only a full pass through the block returns.
        found: {
            id = R.id.callButton;
            Button callButton = ViewBindings.findChildViewById(view, id);
            if (callButton == null) {
                break found;
            }
            id = R.id.expirationLabel;
            TextView expirationLabel = ViewBindings.findChildViewById(view, id);
            if (expirationLabel == null) {
                break found;
            }
            id = R.id.expirationValue;
            TextView expirationValue = ViewBindings.findChildViewById(view, id);
            if (expirationValue == null) {
                break found;
            }
            id = R.id.panel;
            // Looked up as a plain View, since it is handed to RightPanelLayout.bind rather than
            // kept as is.
            View panel = ViewBindings.findChildViewById(view, id);
            if (panel == null) {
                break found;
            }
            id = R.id.putButton;
            Button putButton = ViewBindings.findChildViewById(view, id);
            if (putButton == null) {
                break found;
            }
            id = R.id.selectableButton;
            LinearLayout selectableButton = ViewBindings.findChildViewById(view, id);
            if (selectableButton == null) {
                break found;
            }
            id = R.id.selectableLabel;
            TextView selectableLabel = ViewBindings.findChildViewById(view, id);
            if (selectableLabel == null) {
                break found;
            }
            // The steppers are only checked for presence here; the constructor fetches their views
            // again.
            id = R.id.minus;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break found;
            }
            id = R.id.plus;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break found;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout. The order of
            // the checks above decides which id is reported: with both putButton and plus gone,
            // putButton is named.
            return new BinaryRightPanelBinding((LinearLayout) view, callButton, expirationLabel, expirationValue, RightPanelLayout.bind(panel), putButton, selectableButton, selectableLabel);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
