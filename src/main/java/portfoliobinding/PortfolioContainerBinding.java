/*
 * Binds the portfolio_container layout to typed fields. inflate builds the tree and passes the
 * root to bind, which finds the single container child by id before building the binding. A
 * missing child throws a NullPointerException naming its resource, and a root that is not a
 * FrameLayout fails at the cast.
 */
package portfoliobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of portfolio_container.xml: its root and the child views that its users read.
 */
public final class PortfolioContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public PortfolioContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortfolioContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortfolioContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is off here so the parent only lends layout params and bind gets the layout's
        // root. attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.portfolio_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortfolioContainerBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // id is set before the lookup, so a break leaves it naming the missing child for the error
        // below.
        found: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break found;
            }
            // Root and container are both FrameLayouts but are different views: the root is the
            // view passed in, and the container is a child found inside it.
            return new PortfolioContainerBinding((FrameLayout) view, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
