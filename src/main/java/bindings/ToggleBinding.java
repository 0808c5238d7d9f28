/*
 * Wraps the toggle layout: a ConstraintLayout root holding one required Switch. inflate builds it
 * from R.layout.toggle, attaches it to parent only if asked, and calls bind. bind finds the switch
 * by id inside the root or throws, naming that id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of toggle.xml: its root and the child views that its users read.
 */
public final class ToggleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Switch toggle;

    public ToggleBinding(@NonNull ConstraintLayout rootView, @NonNull Switch toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; attaching happens separately, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // One lookup only: a missing toggle breaks to the throw with id already set to
        // R.id.toggle.
        found: {
            id = R.id.toggle;
            Switch toggle = ViewBindings.findChildViewById(view, id);
            if (toggle == null) {
                break found;
            }
            // The root is cast once the switch is found, so another root type throws
            // ClassCastException.
            return new ToggleBinding((ConstraintLayout) view, toggle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
