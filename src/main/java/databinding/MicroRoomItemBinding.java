/*
 * Wraps micro_room_item: a ConstraintLayout root with two ImageViews (icon, badge) and three
 * TextViews (title, subtitle, counter). inflate builds the view tree and passes its root to bind.
 * bind resolves the five ids in the order icon, title, subtitle, badge, counter, and the
 * constructor stores them in final fields. A lookup that finds nothing aborts the whole binding
 * with a NullPointerException that names the missing id.
 */
package databinding;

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
 * View binding of micro_room_item.xml: its root and the child views that its users read.
 */
public final class MicroRoomItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView counter;

    /**
     * Parameter order matters: icon and badge are both ImageViews, and title, subtitle and counter
     * are all TextViews, so swapped arguments compile silently.
     */
    public MicroRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView badge, @NonNull TextView counter) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.counter = counter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicroRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back free-standing, without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicroRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so it can supply layout params; adding happens below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.micro_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicroRoomItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.icon;
            // The found view is cast to the declared type on assignment, so an icon id that names
            // a non-ImageView throws ClassCastException rather than the error below.
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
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
            id = R.id.badge;
            // badge is an ImageView here, unlike the TextView badge of other layouts; a wrong view
            // type fails on this assignment.
            ImageView badge = ViewBindings.findChildViewById(view, id);
            if (badge == null) {
                break found;
            }
            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(view, id);
            // Example: with the first four children present and counter missing, id is
            // R.id.counter when control leaves the block.
            if (counter == null) {
                break found;
            }
            // Reached only when all five lookups succeeded; the root itself must be a
            // ConstraintLayout.
            return new MicroRoomItemBinding((ConstraintLayout) view, icon, title, subtitle, badge, counter);
        }
        // Names the id of the last lookup attempted, which is the first one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
