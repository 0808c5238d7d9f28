/*
 * Binds the verify_notification layout: inflate creates the tree, and bind checks that the
 * itemLabel TextView is present under the root before wrapping both in the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of verify_notification.xml: its root and the child views that its users read.
 */
public final class VerifyNotificationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView itemLabel;

    public VerifyNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView itemLabel) {
        this.rootView = rootView;
        this.itemLabel = itemLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached by addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.verify_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyNotificationBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.itemLabel;
            TextView itemLabel = ViewBindings.findChildViewById(view, id);
            if (itemLabel == null) {
                break found;
            }
            // The bound view itself must be a FrameLayout, or the cast throws a
            // ClassCastException.
            return new VerifyNotificationBinding((FrameLayout) view, itemLabel);
        }
        // With itemLabel the only lookup, id here always equals R.id.itemLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
