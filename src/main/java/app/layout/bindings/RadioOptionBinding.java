/*
 * Binds the option layout's root with its error and title texts. inflate creates the layout and
 * calls bind, which resolves the error text first and then the title, failing on the first one not
 * found.
 */
package app.layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of radio_option.xml: its root and the child views that its users read.
 */
public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView radioError;

    @NonNull
    public final TextView radioTitle;

    public RadioOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView radioError, @NonNull TextView radioTitle) {
        this.rootView = rootView;
        this.radioError = radioError;
        this.radioTitle = radioTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view unattached with no parent, leaving it to the caller to add the root.
     */
    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each step sets id before its lookup, so the throw below always reports the lookup that
        // failed.
        found: {
            id = R.id.radioError;
            TextView radioError = ViewBindings.findChildViewById(view, id);
            if (radioError == null) {
                break found;
            }
            id = R.id.radioTitle;
            TextView radioTitle = ViewBindings.findChildViewById(view, id);
            if (radioTitle == null) {
                break found;
            }
            // The root must be a LinearLayout; any other type throws ClassCastException after both
            // children were found.
            return new RadioOptionBinding((LinearLayout) view, radioError, radioTitle);
        }
        // If both texts are missing, only radioError is named, because the block stops at the
        // first null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
