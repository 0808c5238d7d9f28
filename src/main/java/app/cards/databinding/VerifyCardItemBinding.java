/*
 * Binds the verify-card row layout to typed fields so callers can read its card type image, status
 * icon and card number without looking up views themselves. Both inflate overloads build the view
 * tree from the layout and then pass its root to bind. bind looks up each required child by id in
 * a fixed order and throws as soon as one is missing, so a binding that is built holds a view in
 * every field. The root itself is cast to LinearLayout rather than looked up.
 */
package app.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of verify_card_item.xml: its root and the child views that its users read.
 */
public final class VerifyCardItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView verifyCardType;

    @NonNull
    public final ImageView verifyCardStatusIcon;

    @NonNull
    public final TextView verifyCardNumber;

    public VerifyCardItemBinding(@NonNull ImageView verifyCardType, @NonNull ImageView verifyCardStatusIcon, @NonNull LinearLayout rootView, @NonNull TextView verifyCardNumber) {
        this.verifyCardType = verifyCardType;
        this.verifyCardStatusIcon = verifyCardStatusIcon;
        this.rootView = rootView;
        this.verifyCardNumber = verifyCardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the call returns the layout's own root
        // rather than the parent; the parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.verify_card_item, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCardItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A failed lookup breaks out of this labelled block with id still set to that child, so
        // the throw below names the first missing view; if verifyCardStatusIcon is absent,
        // verifyCardNumber is never looked up.
        found: {
            id = R.id.verifyCardType;
            ImageView verifyCardType = ViewBindings.findChildViewById(view, id);
            if (verifyCardType == null) {
                break found;
            }
            id = R.id.verifyCardStatusIcon;
            ImageView verifyCardStatusIcon = ViewBindings.findChildViewById(view, id);
            if (verifyCardStatusIcon == null) {
                break found;
            }
            id = R.id.verifyCardNumber;
            TextView verifyCardNumber = ViewBindings.findChildViewById(view, id);
            if (verifyCardNumber == null) {
                break found;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root fails here
            // with ClassCastException.
            return new VerifyCardItemBinding(verifyCardType, verifyCardStatusIcon, (LinearLayout) view, verifyCardNumber);
        }
        // getResourceName gives the id's full package:type/entry name, not the bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
