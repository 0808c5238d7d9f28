/*
 * Binds the vip_promotion layout: inflate creates the tree, and bind requires the newBadge view
 * under the root before wrapping both in the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of vip_promotion.xml: its root and the child views that its users read.
 */
public final class VipPromotionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View newBadge;

    public VipPromotionBinding(@NonNull FrameLayout rootView, @NonNull View newBadge) {
        this.rootView = rootView;
        this.newBadge = newBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipPromotionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; addView below attaches the root, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vip_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipPromotionBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.newBadge;
            View newBadge = ViewBindings.findChildViewById(view, id);
            if (newBadge == null) {
                break found;
            }
            // The bound view must itself be a FrameLayout or the cast throws a ClassCastException.
            return new VipPromotionBinding((FrameLayout) view, newBadge);
        }
        // newBadge is the only lookup, so a failure always names its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
