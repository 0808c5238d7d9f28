/*
 * Wraps the tags layout: a LinearLayout root holding a RecyclerView looked up by the tagItems id.
 * Both inflate methods turn the layout into a view and pass its root to bind, which finds the
 * child and builds the binding. A layout without that child gives an exception instead of a
 * binding.
 */
package tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of tags.xml: its root and the child views that its users read.
 */
public final class TagsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView tagItems;

    public TagsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tagItems) {
        this.rootView = rootView;
        this.tagItems = tagItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent changes only when attachToParent asks; then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.tagItems;
            // A null result means the root holds no view with this id.
            RecyclerView tagItems = ViewBindings.findChildViewById(view, id);
            if (tagItems == null) {
                break found;
            }
            return new TagsBinding((LinearLayout) view, tagItems);
        }
        // Reached only through break found, so id still holds R.id.tagItems and getResourceName
        // puts that view's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
