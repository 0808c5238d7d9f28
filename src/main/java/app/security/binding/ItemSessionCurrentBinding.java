/*
 * Wraps the current-session row layout so its five child views are held as final fields. Both
 * inflate methods end in bind, which looks the children up in a fixed order and fails on the first
 * one that is absent.
 */
package app.security.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of item_session_current.xml: its root and the child views that its users read.
 */
public final class ItemSessionCurrentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView device;

    @NonNull
    public final TextView ip;

    @NonNull
    public final TextView platform;

    @NonNull
    public final TextView terminateAll;

    public ItemSessionCurrentBinding(@NonNull ImageView icon, @NonNull TextView device, @NonNull TextView ip, @NonNull TextView platform, @NonNull TextView terminateAll, @NonNull ConstraintLayout rootView) {
        this.icon = icon;
        this.device = device;
        this.ip = ip;
        this.platform = platform;
        this.terminateAll = terminateAll;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSessionCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSessionCurrentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is true, so parent may be null
        // otherwise; when given, the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_session_current, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSessionCurrentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A failed lookup breaks out of this block to the throw with id still set to that lookup's
        // id; if ip is absent, for example, the message names R.id.ip.
        found: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.device;
            TextView device = ViewBindings.findChildViewById(view, id);
            if (device == null) {
                break found;
            }
            id = R.id.ip;
            TextView ip = ViewBindings.findChildViewById(view, id);
            if (ip == null) {
                break found;
            }
            id = R.id.platform;
            TextView platform = ViewBindings.findChildViewById(view, id);
            if (platform == null) {
                break found;
            }
            id = R.id.terminateAll;
            TextView terminateAll = ViewBindings.findChildViewById(view, id);
            if (terminateAll == null) {
                break found;
            }
            // The cast holds only when view is the layout's root, a ConstraintLayout.
            return new ItemSessionCurrentBinding(icon, device, ip, platform, terminateAll, (ConstraintLayout) view);
        }
        // getResourceName turns the id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
