/*
 * Wraps the bonus badge layout: a ConstraintLayout root and two required child views, a line and a
 * shadow. inflate builds it from R.layout.lante_rel_bonus, attaches it to parent only on request,
 * and calls bind. bind looks up the line and then the shadow, and throws with the id of the first
 * one missing.
 */
package bonusbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of lante_rel_bonus.xml: its root and the child views that its users read.
 */
public final class LanteRelBonusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any kind of view under this id binds; only its presence is checked.
     */
    @NonNull
    public final View bonusBadgeLine;

    @NonNull
    public final View bonusBadgeShadow;

    public LanteRelBonusBinding(@NonNull ConstraintLayout rootView, @NonNull View bonusBadgeLine, @NonNull View bonusBadgeShadow) {
        this.rootView = rootView;
        this.bonusBadgeLine = bonusBadgeLine;
        this.bonusBadgeShadow = bonusBadgeShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanteRelBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanteRelBonusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only gives layout parameters; attachToParent true needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.lante_rel_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanteRelBonusBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.bonusBadgeLine;
            // bonusBadgeLine is searched first, so if both children are missing, the error names
            // bonusBadgeLine and the shadow is never looked up.
            View bonusBadgeLine = ViewBindings.findChildViewById(view, id);
            if (bonusBadgeLine == null) {
                break found;
            }
            id = R.id.bonusBadgeShadow;
            View bonusBadgeShadow = ViewBindings.findChildViewById(view, id);
            if (bonusBadgeShadow == null) {
                break found;
            }
            // Both children were found by now; the root cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new LanteRelBonusBinding((ConstraintLayout) view, bonusBadgeLine, bonusBadgeShadow);
        }
        // Reached only via a break; id holds the missing child's id, turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
