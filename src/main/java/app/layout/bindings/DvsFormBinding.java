/*
 * Binds the form layout's root and its one text input. inflate creates the layout and bind
 * resolves the child, and the binding holds both views for its users.
 */
package app.layout.bindings;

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
 * View binding of dvs_form.xml: its root and the child views that its users read.
 */
public final class DvsFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText dvsInputEditText;

    public DvsFormBinding(@NonNull LinearLayout rootView, @NonNull EditText dvsInputEditText) {
        this.rootView = rootView;
        this.dvsInputEditText = dvsInputEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from XML are not turned into layout params
     * until the caller adds it somewhere.
     */
    @NonNull
    public static DvsFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DvsFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dvs_form, parent, false);
        // The parent must be non-null when attachToParent is true. Inflating detached keeps the
        // return value as the new root instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DvsFormBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.dvsInputEditText;
            EditText dvsInputEditText = ViewBindings.findChildViewById(view, id);
            if (dvsInputEditText == null) {
                break found;
            }
            return new DvsFormBinding((LinearLayout) view, dvsInputEditText);
        }
        // Reached only when a lookup returned null. id then holds that child's id, so the message
        // names it, and the starting 0 is never used here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
