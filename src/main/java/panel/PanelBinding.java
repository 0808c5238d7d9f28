/*
 * Wraps the inflated panel layout together with its pips info image, so callers reach that child
 * without a lookup of their own. The inflate methods always inflate without attaching, add the
 * root to the parent themselves when asked, and pass the root to bind. bind looks the child up by
 * id, casts the root to ConstraintLayout and builds the binding; when the child is absent it
 * throws, naming the id's resource.
 */
package panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of panel.xml: its root and the child views that its users read.
 */
public final class PanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView pipsInfo;

    public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pipsInfo) {
        this.rootView = rootView;
        this.pipsInfo = pipsInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs; parent must not be null when attachToParent is true, as
        // addView is then called on it.
        View root = inflater.inflate(R.layout.panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.pipsInfo;
            ImageView pipsInfo = ViewBindings.findChildViewById(view, id);
            if (pipsInfo == null) {
                // Leaving the labelled block skips the return and falls through to the throw
                // below, with id still holding the view that was not found.
                break found;
            }
            return new PanelBinding((ConstraintLayout) view, pipsInfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
