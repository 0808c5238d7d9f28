/*
 * Binds one block layout with an expiration label under a LinearLayout root, either by inflating
 * it or from an existing view. bind looks up the single label and throws with its resource name
 * when it is missing.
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
 * View binding of margin_expiration_block.xml: one block of the margin right panel with the expiration label.
 */
public final class MarginExpirationBlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView expirationLabel;

    public MarginExpirationBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView expirationLabel) {
        this.rootView = rootView;
        this.expirationLabel = expirationLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginExpirationBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root neither receives container layout params nor gets
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginExpirationBlockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes layout params only. Attaching waits for addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.margin_expiration_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginExpirationBlockBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.expirationLabel;
            TextView expirationLabel = ViewBindings.findChildViewById(view, id);
            if (expirationLabel == null) {
                break found;
            }
            // Only reached when the label exists; the root must be a LinearLayout.
            return new MarginExpirationBlockBinding((LinearLayout) view, expirationLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
