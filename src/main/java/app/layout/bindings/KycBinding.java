/*
 * Binds the screen layout's root, the included button layout and the warning text. bind finds each
 * child by id in order and builds a KycButtonBinding from the included view, so one call yields a
 * binding for both layouts.
 */
package app.layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.zenmerio.R;

/**
 * View binding of kyc.xml: its root and the child views that its users read.
 */
public final class KycBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KycButtonBinding kycButtonLayout;

    @NonNull
    public final TextView kycWarningText;

    public KycBinding(@NonNull ConstraintLayout rootView, @NonNull KycButtonBinding kycButtonLayout, @NonNull TextView kycWarningText) {
        this.rootView = rootView;
        this.kycButtonLayout = kycButtonLayout;
        this.kycWarningText = kycWarningText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static KycBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KycBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The labelled block lets any failed lookup jump to the single throw below, with id
        // recording which child was missing.
        found: {
            id = R.id.kycButtonLayout;
            View kycButtonLayoutView = ViewBindings.findChildViewById(view, id);
            if (kycButtonLayoutView == null) {
                break found;
            }
            // The nested bind throws its own error, naming an id inside the button layout, before
            // the warning text is looked up. It also requires that view to be a FrameLayout.
            KycButtonBinding kycButtonLayout = KycButtonBinding.bind(kycButtonLayoutView);
            id = R.id.kycWarningText;
            TextView kycWarningText = ViewBindings.findChildViewById(view, id);
            if (kycWarningText == null) {
                break found;
            }
            return new KycBinding((ConstraintLayout) view, kycButtonLayout, kycWarningText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
