/*
 * Wraps the popular_asset layout, a FrameLayout root with five children read by id: a container
 * view, an icon image and three text views. inflate builds the layout and passes its root to bind.
 * bind fills the binding only when every child is found, and otherwise throws.
 */
package app.databinding;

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
 * View binding of popular_asset.xml: its root and the child views that its users read.
 */
public final class PopularAssetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueText;

    public PopularAssetBinding(@NonNull FrameLayout rootView, @NonNull View container, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView title, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.name = name;
        this.title = title;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularAssetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root instead of parent; the attach is done by
        // hand on the next lines.
        View root = inflater.inflate(R.layout.popular_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularAssetBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup first stores its id in id, then breaks out of this block on a null result,
        // so the throw below names the first missing child. Example: container and icon are found
        // but name is absent, so id is R.id.name when the break runs.
        found: {
            id = R.id.container;
            View container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break found;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break found;
            }
            // The cast throws ClassCastException if the root passed in is not a FrameLayout; bind
            // does not check the root's type before this.
            return new PopularAssetBinding((FrameLayout) view, container, icon, name, title, valueText);
        }
        // getResourceName gives the full name of the id, in the form package:type/entry, for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
