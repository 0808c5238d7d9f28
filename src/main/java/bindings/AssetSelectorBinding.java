/*
 * Wraps asset_selector.xml's ConstraintLayout root and its closeBtn child, held as a plain View so
 * any view type with that id fits. Both inflate overloads route through bind, which checks that
 * the button is present before the binding is made and otherwise throws NullPointerException with
 * the id's resource name.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of asset_selector.xml: its root and the child views that its users read.
 */
public final class AssetSelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View closeBtn;

    public AssetSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View closeBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form has no parent, so the root is neither given parent layout params
        // nor added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.asset_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetSelectorBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A null lookup breaks out here, past the return, to the throw.
        found: {
            id = R.id.closeBtn;
            View closeBtn = ViewBindings.findChildViewById(view, id);
            if (closeBtn == null) {
                break found;
            }
            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new AssetSelectorBinding((ConstraintLayout) view, closeBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
