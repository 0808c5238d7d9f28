/*
 * Binds the tools_container layout to its ConstraintLayout root and the FrameLayout child with id
 * container. Both inflate overloads end in bind, which builds the binding or throws naming that
 * id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of tools_container.xml: its root and the child views that its users read.
 */
public final class ToolsContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id among the root's descendants.
     */
    @NonNull
    public final FrameLayout container;

    public ToolsContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's root, which bind needs.
        // Attaching by hand means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.tools_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolsContainerBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.container;
            // If the view under id container is not a FrameLayout, this assignment throws
            // ClassCastException instead of reaching the throw below.
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break found;
            }
            // The cast needs the layout root to be a ConstraintLayout.
            return new ToolsContainerBinding((ConstraintLayout) view, container);
        }
        // Reached only when the container lookup returns null; the message then ends in
        // id/container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
