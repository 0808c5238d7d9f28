/*
 * Wraps header_options' LinearLayout root and a single headerOptionsHint view. inflate creates the
 * layout, with or without a parent, and passes it to bind. bind throws with the resource name of
 * headerOptionsHint when that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of header_options.xml: its root and the child views that its users read.
 */
public final class HeaderOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View headerOptionsHint;

    public HeaderOptionsBinding(@NonNull LinearLayout rootView, @NonNull View headerOptionsHint) {
        this.rootView = rootView;
        this.headerOptionsHint = headerOptionsHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root receives no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root rather than the parent.
        View root = inflater.inflate(R.layout.header_options, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderOptionsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The hint is typed as plain View, so only a missing id can break out to the throw, never
        // the child's class.
        found: {
            id = R.id.headerOptionsHint;
            View headerOptionsHint = ViewBindings.findChildViewById(view, id);
            if (headerOptionsHint == null) {
                break found;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new HeaderOptionsBinding((LinearLayout) view, headerOptionsHint);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
