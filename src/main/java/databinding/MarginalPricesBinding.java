/*
 * Wraps marginal_prices: a LinearLayout root holding the putPrice, callPrice and marginalSpread
 * TextViews. Either inflate overload inflates the layout and calls bind on its root. bind looks
 * the three ids up in that fixed order and fails on the first one absent. The immutable binding is
 * built only when all three were found, so its fields can be read without null checks.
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
 * View binding of marginal_prices.xml (the prices of the margin panel): its root and the child views that its users read.
 */
public final class MarginalPricesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView putPrice;

    @NonNull
    public final TextView callPrice;

    @NonNull
    public final TextView marginalSpread;

    /**
     * Arguments are positional and all three are TextViews, so swapping two of them still compiles
     * but binds the wrong views.
     */
    public MarginalPricesBinding(@NonNull LinearLayout rootView, @NonNull TextView putPrice, @NonNull TextView callPrice, @NonNull TextView marginalSpread) {
        this.rootView = rootView;
        this.putPrice = putPrice;
        this.callPrice = callPrice;
        this.marginalSpread = marginalSpread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginalPricesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is left detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginalPricesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with false keeps the returned root the layout's root;
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.marginal_prices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginalPricesBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.putPrice;
            // findChildViewById searches the root's children for the id; its generic result is
            // cast on assignment, so a view of another type there throws ClassCastException.
            TextView putPrice = ViewBindings.findChildViewById(view, id);
            if (putPrice == null) {
                break found;
            }
            id = R.id.callPrice;
            TextView callPrice = ViewBindings.findChildViewById(view, id);
            if (callPrice == null) {
                break found;
            }
            id = R.id.marginalSpread;
            TextView marginalSpread = ViewBindings.findChildViewById(view, id);
            if (marginalSpread == null) {
                // Example: if putPrice and callPrice resolve but marginalSpread does not, id is
                // R.id.marginalSpread here, and the exception message ends with the full resource
                // name of that id.
                break found;
            }
            return new MarginalPricesBinding((LinearLayout) view, putPrice, callPrice, marginalSpread);
        }
        // Reached only by a break, when id is never 0. getResourceName turns it into a
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
