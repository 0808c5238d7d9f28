/*
 * Binds the portfolio_quantity layout to typed fields. inflate builds the tree and passes the root
 * to bind, which looks up qtyValue and then qtyChange by id and builds the binding only when both
 * are found. The first missing child stops bind with a NullPointerException naming its resource,
 * and a root that is not a LinearLayout fails at the cast.
 */
package portfoliobinding;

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
 * View binding of portfolio_quantity.xml: its root and the child views that its users read.
 */
public final class PortfolioQuantityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView qtyValue;

    @NonNull
    public final TextView qtyChange;

    public PortfolioQuantityBinding(@NonNull LinearLayout rootView, @NonNull TextView qtyValue, @NonNull TextView qtyChange) {
        this.rootView = rootView;
        this.qtyValue = qtyValue;
        this.qtyChange = qtyChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortfolioQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortfolioQuantityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root, not the parent.
        // The parent still supplies layout params, and attaching is done by hand next, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.portfolio_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortfolioQuantityBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup records its id first, so breaking out leaves id on the child that was
        // missing. If both are missing, qtyValue is the one reported.
        found: {
            id = R.id.qtyValue;
            TextView qtyValue = ViewBindings.findChildViewById(view, id);
            if (qtyValue == null) {
                break found;
            }
            id = R.id.qtyChange;
            TextView qtyChange = ViewBindings.findChildViewById(view, id);
            if (qtyChange == null) {
                break found;
            }
            // Reached only when both lookups succeeded; the cast requires the given view to be a
            // LinearLayout.
            return new PortfolioQuantityBinding((LinearLayout) view, qtyValue, qtyChange);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
