/*
 * Binds the LinearLayout root of stop_loss to its stop-loss and take-profit texts and the
 * container of each. Both inflate overloads end in bind, which checks the four children in turn
 * and builds the binding only if all are present. bind can also wrap a root inflated elsewhere.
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
 * View binding of stop_loss.xml: its root and the child views that its users read.
 */
public final class StopLossBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView stopLossText;

    @NonNull
    public final TextView takeProfitText;

    /**
     * Typed View, so the lookup accepts any class under this id, as it does for
     * takeProfitContainer.
     */
    @NonNull
    public final View stopLossContainer;

    @NonNull
    public final View takeProfitContainer;

    /**
     * Parameters are not grouped in pairs: both texts come before both containers, which matches
     * the lookup order in bind.
     */
    public StopLossBinding(@NonNull LinearLayout rootView, @NonNull TextView stopLossText, @NonNull TextView takeProfitText, @NonNull View stopLossContainer, @NonNull View takeProfitContainer) {
        this.rootView = rootView;
        this.stopLossText = stopLossText;
        this.takeProfitText = takeProfitText;
        this.stopLossContainer = stopLossContainer;
        this.takeProfitContainer = takeProfitContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopLossBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching, so the root has no LayoutParams
        // made from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopLossBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only addView attaches the root, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.stop_loss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopLossBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Texts are sought before containers; e.g. with takeProfitText and stopLossContainer both
        // missing, the error names takeProfitText.
        found: {
            id = R.id.stopLossText;
            TextView stopLossText = ViewBindings.findChildViewById(view, id);
            if (stopLossText == null) {
                break found;
            }
            id = R.id.takeProfitText;
            TextView takeProfitText = ViewBindings.findChildViewById(view, id);
            if (takeProfitText == null) {
                break found;
            }
            id = R.id.stopLossContainer;
            View stopLossContainer = ViewBindings.findChildViewById(view, id);
            if (stopLossContainer == null) {
                break found;
            }
            id = R.id.takeProfitContainer;
            View takeProfitContainer = ViewBindings.findChildViewById(view, id);
            if (takeProfitContainer == null) {
                break found;
            }
            // Reached only when all four were found; the root cast can still throw
            // ClassCastException.
            return new StopLossBinding((LinearLayout) view, stopLossText, takeProfitText, stopLossContainer, takeProfitContainer);
        }
        // When the block is left by a break, id holds the id of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
