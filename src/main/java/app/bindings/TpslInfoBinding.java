/*
 * Binds the margin_tpsl_info layout to its LinearLayout root and three TextViews. bind looks up
 * title, subtitle and description in that order, and either builds the binding or throws naming
 * the first id it could not find. Both inflate overloads end in bind. The margin tpsl panel's
 * binding calls bind on the included view and keeps the result.
 */
package app.bindings;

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
 * View binding of margin_tpsl_info.xml (the take profit and stop loss info block of the margin tpsl panel: its title, subtitle and description): its root and the child views that its users read.
 */
public final class TpslInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    public TpslInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpslInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpslInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind. The manual
        // addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.margin_tpsl_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpslInfoBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.titleText;
            // findChildViewById searches below the root; null breaks to the throw with id still
            // set to titleText.
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break found;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break found;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break found;
            }
            // The cast needs the root to be a LinearLayout, or ClassCastException is thrown here.
            return new TpslInfoBinding((LinearLayout) view, titleText, subtitleText, descriptionText);
        }
        // Reached only by break, and thrown to the caller. For example, when bound inside the
        // margin tpsl panel with descriptionText absent, the message ends in id/descriptionText
        // and the panel's bind fails too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
