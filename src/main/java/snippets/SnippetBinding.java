/*
 * Ties the snippet layout's views to typed fields: inflate builds the view tree and may add it to
 * a parent, and bind finds the action button and the lines text by id. When a child is missing,
 * bind throws an exception that names that id's resource.
 */
package snippets;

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
 * View binding of snippet.xml: its root and the child views that its users read.
 */
public final class SnippetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View actionButton;

    @NonNull
    public final TextView linesSnippet;

    public SnippetBinding(@NonNull ConstraintLayout rootView, @NonNull View actionButton, @NonNull TextView linesSnippet) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.linesSnippet = linesSnippet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnippetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnippetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so bind gets the layout's own
        // root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.snippet, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnippetBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break found;
            }
            id = R.id.linesSnippet;
            TextView linesSnippet = ViewBindings.findChildViewById(view, id);
            if (linesSnippet == null) {
                break found;
            }
            // The view passed in is itself the root, so it must be a ConstraintLayout.
            return new SnippetBinding((ConstraintLayout) view, actionButton, linesSnippet);
        }
        // Reached only through break found: if the action button is found but linesSnippet is not,
        // id holds R.id.linesSnippet here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
