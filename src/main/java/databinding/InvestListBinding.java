/*
 * Binds an investment list layout, exposing its LinearLayout root and a header child typed only as
 * View. The binding is built either from a fresh inflation or from an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of invest_list.xml: its root and the child views that its users read.
 */
public final class InvestListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View investHeader;

    public InvestListBinding(@NonNull LinearLayout rootView, @NonNull View investHeader) {
        this.rootView = rootView;
        this.investHeader = investHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvestListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false leaves the root detached. With attachToParent true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.invest_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvestListBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // With a single lookup, the block either returns or falls through to the throw with id set
        // to investHeader.
        found: {
            id = R.id.investHeader;
            View investHeader = ViewBindings.findChildViewById(view, id);
            if (investHeader == null) {
                break found;
            }
            return new InvestListBinding((LinearLayout) view, investHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
