/*
 * Wraps an inflated marginal_header layout: a LinearLayout root holding a title TextView and a
 * value TextView. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * the two children by id, stops at the first one that is missing, and throws a
 * NullPointerException naming it. A returned binding therefore never holds a null view.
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
 * View binding of marginal_header.xml (the header of the margin panel's details): its root and the child views that its users read.
 */
public final class MarginalHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Stores the views as given and checks nothing, so a caller other than bind must pass children
     * of the same root.
     */
    public MarginalHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params for the root, so the
        // root's layout_ attributes go unused.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginalHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false, then added by hand. The parent still
        // supplies layout params, and bind receives the layout's own root rather than the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.marginal_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginalHeaderBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                // Example: if title is found but value is not, id holds R.id.value at the break,
                // so the error names value.
                break found;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new MarginalHeaderBinding((LinearLayout) view, title, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
