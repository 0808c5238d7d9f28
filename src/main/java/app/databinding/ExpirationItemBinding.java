/*
 * Binds a root LinearLayout and its expType TextView. inflate builds the layout and hands it to
 * bind. bind throws a NullPointerException naming expType when that child is missing, and a
 * ClassCastException when the root is not a LinearLayout.
 */
package app.databinding;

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
 * View binding of expiration_item.xml: its root and the child views that its users read.
 */
public final class ExpirationItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView expType;

    public ExpirationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expType) {
        this.rootView = rootView;
        this.expType = expType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpirationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent, so it is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpirationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the layout parameters; addView below does the attaching.
        View root = inflater.inflate(R.layout.expiration_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpirationItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.expType;
            // The single required child; on a failed bind it is the id named in the message.
            TextView expType = ViewBindings.findChildViewById(view, id);
            if (expType == null) {
                break found;
            }
            // Built only after expType was found, so both fields are set.
            return new ExpirationItemBinding((LinearLayout) view, expType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
