/*
 * Binds fragment_bonus_dark_apply_failed's ConstraintLayout root to three views: close,
 * continueDeposit and tryAgain. The layout and ids come from com.quavenor.deposit.R rather than
 * com.quavenor.R. inflate creates the layout and passes it to bind, which looks up the three
 * children in order. bind throws at the first one missing, naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.deposit.R;

/**
 * View binding of fragment_bonus_dark_apply_failed.xml: its root and the child views that its users read.
 */
public final class FragmentBonusDarkApplyFailedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View close;

    @NonNull
    public final View continueDeposit;

    @NonNull
    public final View tryAgain;

    public FragmentBonusDarkApplyFailedBinding(@NonNull ConstraintLayout rootView, @NonNull View close, @NonNull View continueDeposit, @NonNull View tryAgain) {
        this.rootView = rootView;
        this.close = close;
        this.continueDeposit = continueDeposit;
        this.tryAgain = tryAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBonusDarkApplyFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root receives no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBonusDarkApplyFailedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the new root instead of the parent, leaving the attaching to the lines
        // below.
        View root = inflater.inflate(R.layout.fragment_bonus_dark_apply_failed, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBonusDarkApplyFailedBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // All three children are typed as plain View, so a lookup fails only when the id is
        // absent, never because of the child's class.
        found: {
            id = R.id.close;
            View close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break found;
            }
            id = R.id.continueDeposit;
            View continueDeposit = ViewBindings.findChildViewById(view, id);
            if (continueDeposit == null) {
                break found;
            }
            // For example, if close and continueDeposit are found but tryAgain is not, id is
            // R.id.tryAgain when the block breaks, and that name appears in the message.
            id = R.id.tryAgain;
            View tryAgain = ViewBindings.findChildViewById(view, id);
            if (tryAgain == null) {
                break found;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new FragmentBonusDarkApplyFailedBinding((ConstraintLayout) view, close, continueDeposit, tryAgain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
