/*
 * Binds the item layout's root ConstraintLayout and six of its children into one object, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks each child up by id and builds the binding only
 * when every lookup succeeds.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of item.xml: its root and the child views that its users read.
 */
public class ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout asset;

    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView description, @NonNull TextView label, @NonNull TextView title, @NonNull ImageView image, @NonNull RelativeLayout asset) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.title = title;
        this.image = image;
        this.asset = asset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's root itself rather
        // than the parent. When attachToParent is true, the root is added by hand just below, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run in field order. The first missing child breaks out of this labeled block
        // while id still holds that child's id, so the error after the block names exactly one
        // view. For example, if description is missing, subtitle is found, and the break happens
        // with id set to R.id.description.
        found: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break found;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break found;
            }
            id = R.id.asset;
            RelativeLayout asset = ViewBindings.findChildViewById(view, id);
            if (asset == null) {
                break found;
            }
            // The cast requires view to be the layout's root ConstraintLayout; any other view type
            // throws ClassCastException.
            return new ItemBinding((ConstraintLayout) view, subtitle, description, label, title, image, asset);
        }
        // Reached only through a break, and the message carries the resource name of the first
        // missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
