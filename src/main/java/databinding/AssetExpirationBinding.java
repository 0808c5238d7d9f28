/*
 * Wraps an inflated asset_expiration layout in an object whose final fields hold its LinearLayout
 * root, seven child views and a nested AssetActionsBinding. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and either builds the binding or
 * throws for the first child it can't find. Callers then reach the views through the fields, which
 * are never looked up again.
 */
package databinding;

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
 * View binding of asset_expiration.xml: its root and the child views that its users read.
 */
public final class AssetExpirationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Built by AssetActionsBinding.bind on the child with id actions, so that nested view is bound
     * during this class's bind.
     */
    @NonNull
    public final AssetActionsBinding actions;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView newBadge;

    @NonNull
    public final TextView expirationText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views exactly as given, without any lookup or null check; bind is the path that
     * checks they exist.
     */
    public AssetExpirationBinding(@NonNull AssetActionsBinding actions, @NonNull ImageView icon, @NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView nameText, @NonNull TextView newBadge, @NonNull TextView expirationText, @NonNull TextView priceText, @NonNull TextView subtitleText) {
        this.actions = actions;
        this.icon = icon;
        this.rootView = rootView;
        this.valueText = valueText;
        this.nameText = nameText;
        this.newBadge = newBadge;
        this.expirationText = expirationText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetExpirationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetExpirationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false and adds the view afterwards, because LayoutInflater.inflate with
        // attachToRoot true returns the parent rather than the inflated root, and bind needs the
        // root; the parent still supplies layout params. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.asset_expiration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetExpirationBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            // Each lookup first stores its id, so a break leaves id at the child that was missing.
            // With actions present but icon absent, the message carries icon's resource name. The
            // initial 0 never reaches getResourceName.
            id = R.id.actions;
            View actionsView = ViewBindings.findChildViewById(view, id);
            if (actionsView == null) {
                break found;
            }
            // Runs before icon is looked up, so any exception from AssetActionsBinding.bind
            // propagates before the remaining lookups are tried.
            AssetActionsBinding actions = AssetActionsBinding.bind(actionsView);
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break found;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break found;
            }
            id = R.id.newBadge;
            TextView newBadge = ViewBindings.findChildViewById(view, id);
            if (newBadge == null) {
                break found;
            }
            id = R.id.expirationText;
            TextView expirationText = ViewBindings.findChildViewById(view, id);
            if (expirationText == null) {
                break found;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break found;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break found;
            }
            // Reached only when all eight lookups succeeded; the root cast throws
            // ClassCastException if the view passed in is not a LinearLayout.
            return new AssetExpirationBinding(actions, icon, (LinearLayout) view, valueText, nameText, newBadge, expirationText, priceText, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
