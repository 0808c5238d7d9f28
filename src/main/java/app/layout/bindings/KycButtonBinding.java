/*
 * Binds the button layout: its root, the clickable view, its label and a progress view. bind looks
 * up the three children in order and stops at the first missing one, and KycBinding calls bind on
 * the included copy of this layout.
 */
package app.layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of kyc_button.xml: its root and the child views that its users read.
 */
public final class KycButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View kycButton;

    @NonNull
    public final TextView kycButtonText;

    @NonNull
    public final View kycButtonProgress;

    public KycButtonBinding(@NonNull FrameLayout rootView, @NonNull View kycButton, @NonNull TextView kycButtonText, @NonNull View kycButtonProgress) {
        this.rootView = rootView;
        this.kycButton = kycButton;
        this.kycButtonText = kycButtonText;
        this.kycButtonProgress = kycButtonProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KycButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation runs detached so the returned view is the new root. The parent, when given, still
     * sizes it, and it must be non-null if attachToParent is true.
     */
    @NonNull
    public static KycButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kyc_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KycButtonBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // ViewBindings.findChildViewById searches only the root's descendants, so an id on the
        // root itself would not match.
        found: {
            id = R.id.kycButton;
            View kycButton = ViewBindings.findChildViewById(view, id);
            if (kycButton == null) {
                break found;
            }
            id = R.id.kycButtonText;
            TextView kycButtonText = ViewBindings.findChildViewById(view, id);
            if (kycButtonText == null) {
                break found;
            }
            id = R.id.kycButtonProgress;
            View kycButtonProgress = ViewBindings.findChildViewById(view, id);
            if (kycButtonProgress == null) {
                break found;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new KycButtonBinding((FrameLayout) view, kycButton, kycButtonText, kycButtonProgress);
        }
        // id holds the last id looked up, so the message names the first missing child; for
        // example, it names kycButtonText when only kycButton was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
