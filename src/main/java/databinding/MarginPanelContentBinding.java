/*
 * Binds the margin_panel_content layout, a LinearLayout root with the primary and secondary text
 * views. It is used directly through inflate and also nested inside MarginPanelBinding. In the
 * nested case, bind receives the content child rather than a freshly inflated root.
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
 * View binding of margin_panel_content.xml: its root and the two values of the margin panel.
 */
public final class MarginPanelContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryView;

    @NonNull
    public final TextView secondaryView;

    public MarginPanelContentBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryView, @NonNull TextView secondaryView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginPanelContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it. With
        // false the root stays detached, and only its layout params come from parent.
        View root = inflater.inflate(R.layout.margin_panel_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginPanelContentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run primaryView first, then secondaryView, so if both are missing the exception
        // names primaryView.
        found: {
            id = R.id.primaryView;
            TextView primaryView = ViewBindings.findChildViewById(view, id);
            if (primaryView == null) {
                break found;
            }
            id = R.id.secondaryView;
            TextView secondaryView = ViewBindings.findChildViewById(view, id);
            if (secondaryView == null) {
                break found;
            }
            // The root must be a LinearLayout; a view of another type throws ClassCastException at
            // this cast.
            return new MarginPanelContentBinding((LinearLayout) view, primaryView, secondaryView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
