/*
 * Wraps notification_item: a ConstraintLayout root with title and subtitle TextViews and a Switch
 * named toggle. The inflate methods inflate the layout and defer to bind. bind resolves title,
 * subtitle and toggle in turn, then builds the binding; if any lookup returns null, it throws a
 * NullPointerException naming that id. Callers reach the switch and texts through the public final
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of notification_item.xml: its root and the child views that its users read.
 */
public final class NotificationItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Switch toggle;

    /**
     * Keeps the references as given; only bind guarantees they come from one root.
     */
    public NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Switch toggle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is left to the addView below, so bind always receives this layout's root rather
        // than parent.
        View root = inflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.toggle;
            // The Switch type is enforced by the cast on assignment; a different view type under
            // this id throws ClassCastException.
            Switch toggle = ViewBindings.findChildViewById(view, id);
            // Example: title and subtitle found, toggle missing, so id equals R.id.toggle and the
            // message names toggle.
            if (toggle == null) {
                break found;
            }
            // Needs a ConstraintLayout root; the cast fails for any other root type.
            return new NotificationItemBinding((ConstraintLayout) view, title, subtitle, toggle);
        }
        // Only a break reaches this throw; the message carries the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
