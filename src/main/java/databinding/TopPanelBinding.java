/*
 * Ties the views of the top_panel layout to typed fields. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up eleven required children by id in a fixed order
 * and, once all are found, passes them with the root to the constructor; otherwise it throws,
 * naming the first id it could not find. Callers then reach the children through the public final
 * fields and the root through getRoot.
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
 * View binding of top_panel.xml: its root and the child views that its users read.
 */
public final class TopPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View content;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView close;

    @NonNull
    public final ImageView icon;

    /**
     * Filled from the view with id sl_tp rather than an id of the same name, so renaming either
     * the field or the layout id means changing that lookup in bind too.
     */
    @NonNull
    public final View tpslEdit;

    @NonNull
    public final View positionCountContainer;

    @NonNull
    public final View expContainer;

    @NonNull
    public final TextView expiration;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final View progress;

    public TopPanelBinding(@NonNull FrameLayout rootView, @NonNull View content, @NonNull TextView value, @NonNull TextView close, @NonNull ImageView icon, @NonNull View tpslEdit, @NonNull View positionCountContainer, @NonNull View expContainer, @NonNull TextView expiration, @NonNull TextView description, @NonNull TextView title, @NonNull View progress) {
        this.rootView = rootView;
        this.content = content;
        this.value = value;
        this.close = close;
        this.icon = icon;
        this.tpslEdit = tpslEdit;
        this.positionCountContainer = positionCountContainer;
        this.expContainer = expContainer;
        this.expiration = expiration;
        this.description = description;
        this.title = title;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
        // layout params. The attaching is done by addView below, and the inflated root itself is
        // what gets bound.
        View root = inflater.inflate(R.layout.top_panel, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopPanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup leaves the labeled block on its first miss, so when several children are
        // absent only the earliest in this order is reported.
        found: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break found;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break found;
            }
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break found;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.sl_tp;
            View tpslEdit = ViewBindings.findChildViewById(view, id);
            if (tpslEdit == null) {
                break found;
            }
            id = R.id.positionCountContainer;
            View positionCountContainer = ViewBindings.findChildViewById(view, id);
            if (positionCountContainer == null) {
                break found;
            }
            id = R.id.expContainer;
            View expContainer = ViewBindings.findChildViewById(view, id);
            if (expContainer == null) {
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
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break found;
            }
            // Reached only after all eleven lookups succeed; the cast requires the bound view
            // itself to be a FrameLayout, otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            return new TopPanelBinding((FrameLayout) view, content, value, close, icon, tpslEdit, positionCountContainer, expContainer, expiration, description, title, progress);
        }
        // id always holds a real R.id value here, since every break follows an assignment. For
        // example, with content, value and close present but icon absent, id is R.id.icon and the
        // message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
