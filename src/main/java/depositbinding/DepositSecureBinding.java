/*
 * Ties the deposit_secure layout's views to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the toolbar, its back image and the FAQ button under that root
 * and keeps them with the root. If any child is missing, bind throws an exception naming its
 * resource, so every binding holds all four views.
 */
package depositbinding;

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
 * View binding of deposit_secure.xml: its root and the child views that its users read.
 */
public final class DepositSecureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View depositToolbarSecure;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final View faqBtn;

    public DepositSecureBinding(@NonNull ConstraintLayout rootView, @NonNull View depositToolbarSecure, @NonNull ImageView toolbarBack, @NonNull View faqBtn) {
        this.rootView = rootView;
        this.depositToolbarSecure = depositToolbarSecure;
        this.toolbarBack = toolbarBack;
        this.faqBtn = faqBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositSecureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflation. The root is added by hand when
     * attachToParent is set, so that case needs a non-null parent.
     */
    @NonNull
    public static DepositSecureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deposit_secure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositSecureBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup stores its id before searching. A null result breaks out of this block to
        // the throw below, which names the first child that was not found.
        found: {
            id = R.id.depositToolbarSecure;
            View depositToolbarSecure = ViewBindings.findChildViewById(view, id);
            if (depositToolbarSecure == null) {
                break found;
            }
            id = R.id.toolbarBack;
            ImageView toolbarBack = ViewBindings.findChildViewById(view, id);
            if (toolbarBack == null) {
                break found;
            }
            id = R.id.faqBtn;
            View faqBtn = ViewBindings.findChildViewById(view, id);
            if (faqBtn == null) {
                break found;
            }
            // The root is cast to ConstraintLayout, so bind accepts only views of that class.
            return new DepositSecureBinding((ConstraintLayout) view, depositToolbarSecure, toolbarBack, faqBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
