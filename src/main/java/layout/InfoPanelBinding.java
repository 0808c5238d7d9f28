/*
 * Holds typed references to the info_panel layout's root LinearLayout and its four TextViews, so
 * callers read them without repeated id lookups. Both inflate overloads inflate
 * R.layout.info_panel and pass the root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all four are found. The first missing child stops the lookups
 * with a NullPointerException that names its resource.
 */
package layout;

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
 * View binding of info_panel.xml: its root and the child views that its users read.
 */
public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView percent;

    public InfoPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView percent) {
        this.rootView = rootView;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.percent = percent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container applies the root's layout params and the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind receives the layout's
        // own root rather than the parent. If attachToParent is true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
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
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(view, id);
            if (percent == null) {
                break found;
            }
            // The cast requires the given view to be a LinearLayout; any other view type throws
            // ClassCastException.
            return new InfoPanelBinding((LinearLayout) view, label, title, subtitle, percent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
