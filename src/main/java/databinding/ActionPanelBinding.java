/*
 * Binds the views of action_panel.xml to typed fields. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up icon, sell, expiration, description and progress in
 * that order and builds the binding only when all five are found. If any one is missing, it throws
 * and names that view's resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of action_panel.xml: its root and the child views that its users read.
 */
public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View sell;

    @NonNull
    public final TextView expiration;

    @NonNull
    public final TextView description;

    @NonNull
    public final View progress;

    /**
     * Stores each view once; the fields are final and callers read them directly.
     */
    public ActionPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull View sell, @NonNull TextView expiration, @NonNull TextView description, @NonNull View progress) {
        this.rootView = rootView;
        this.icon = icon;
        this.sell = sell;
        this.expiration = expiration;
        this.description = description;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its XML layout attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params without adding the root; the root
        // is added below only on request, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each failed lookup breaks out of this block to the throw below, with id still holding
        // the child that was missing.
        found: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.sell;
            View sell = ViewBindings.findChildViewById(view, id);
            if (sell == null) {
                break found;
            }
            id = R.id.expiration;
            TextView expiration = ViewBindings.findChildViewById(view, id);
            if (expiration == null) {
                break found;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break found;
            }
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break found;
            }
            // The view passed in must be the layout's FrameLayout root, or the cast throws.
            return new ActionPanelBinding((FrameLayout) view, icon, sell, expiration, description, progress);
        }
        // Reached only through a break, so id holds the missing child's id; a missing sell view,
        // for example, is reported by that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
