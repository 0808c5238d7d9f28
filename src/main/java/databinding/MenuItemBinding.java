/*
 * Wraps menu_item: a LinearLayout root with a title TextView and a badge TextView. The inflate
 * overloads inflate the layout and then call bind. bind requires both children, takes title before
 * badge, and throws at the first missing id, so no half-filled binding is ever returned.
 */
package databinding;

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
 * View binding of menu_item.xml: its root and the child views that its users read.
 */
public final class MenuItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView badge;

    public MenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView badge) {
        this.rootView = rootView;
        this.title = title;
        this.badge = badge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent: the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the value handed to bind is the item's own root
        // even when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            // A missing title breaks out before badge is looked up, so the error names title even
            // if badge is missing too.
            if (title == null) {
                break found;
            }
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(view, id);
            if (badge == null) {
                break found;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new MenuItemBinding((LinearLayout) view, title, badge);
        }
        // Turns the id of the failed lookup into its resource name, for example ending in id/badge
        // when only badge is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
