/*
 * Wraps option_closed: a ConstraintLayout root holding an icon, two LinearLayouts for the cancel
 * and notify actions of a market-open alert, and four TextViews. It also holds a nested
 * AssetActionsBinding for the child with id optionClosedItemActions. inflate inflates the layout
 * and calls bind. bind binds the nested child first, then finds the other seven ids in order, and
 * throws a NullPointerException naming the first one missing. Only a fully resolved set of views
 * reaches the constructor, whose fields expose them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of option_closed.xml: its root and the child views that its users read.
 */
public final class OptionClosedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A binding of the nested actions layout rather than a plain view; its own fields reach that
     * layout's children.
     */
    @NonNull
    public final AssetActionsBinding optionClosedItemActions;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout optionClosedItemMarketOpenAlertCancel;

    @NonNull
    public final LinearLayout optionClosedItemMarketOpenAlertNotify;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView optionClosedItemNewBadge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView optionClosedItemOpenTime;

    /**
     * Nine positional parameters, several of the same type (two LinearLayouts, four TextViews), so
     * argument order must follow the field order exactly.
     */
    public OptionClosedBinding(@NonNull ConstraintLayout rootView, @NonNull AssetActionsBinding optionClosedItemActions, @NonNull ImageView icon, @NonNull LinearLayout optionClosedItemMarketOpenAlertCancel, @NonNull LinearLayout optionClosedItemMarketOpenAlertNotify, @NonNull TextView nameText, @NonNull TextView optionClosedItemNewBadge, @NonNull TextView titleText, @NonNull TextView optionClosedItemOpenTime) {
        this.rootView = rootView;
        this.optionClosedItemActions = optionClosedItemActions;
        this.icon = icon;
        this.optionClosedItemMarketOpenAlertCancel = optionClosedItemMarketOpenAlertCancel;
        this.optionClosedItemMarketOpenAlertNotify = optionClosedItemMarketOpenAlertNotify;
        this.nameText = nameText;
        this.optionClosedItemNewBadge = optionClosedItemNewBadge;
        this.titleText = titleText;
        this.optionClosedItemOpenTime = optionClosedItemOpenTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionClosedBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionClosedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false; the view passed to bind is the layout root whether or not it
        // is then added to parent, which must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.option_closed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionClosedBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.optionClosedItemActions;
            View optionClosedItemActionsView = ViewBindings.findChildViewById(view, id);
            // A missing actions child is caught here, before any nested binding is attempted.
            if (optionClosedItemActionsView == null) {
                break found;
            }
            // The nested binding is built right away, before the remaining lookups. Any failure
            // inside AssetActionsBinding.bind surfaces from that call, and its work is discarded
            // if a later child below is missing.
            AssetActionsBinding optionClosedItemActions = AssetActionsBinding.bind(optionClosedItemActionsView);
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.optionClosedItemMarketOpenAlertCancel;
            LinearLayout optionClosedItemMarketOpenAlertCancel = ViewBindings.findChildViewById(view, id);
            if (optionClosedItemMarketOpenAlertCancel == null) {
                // The cancel and notify alert views are fetched as LinearLayouts; if the view
                // under either id is another type, the assignment throws ClassCastException.
                break found;
            }
            id = R.id.optionClosedItemMarketOpenAlertNotify;
            LinearLayout optionClosedItemMarketOpenAlertNotify = ViewBindings.findChildViewById(view, id);
            if (optionClosedItemMarketOpenAlertNotify == null) {
                break found;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break found;
            }
            id = R.id.optionClosedItemNewBadge;
            TextView optionClosedItemNewBadge = ViewBindings.findChildViewById(view, id);
            if (optionClosedItemNewBadge == null) {
                break found;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break found;
            }
            id = R.id.optionClosedItemOpenTime;
            TextView optionClosedItemOpenTime = ViewBindings.findChildViewById(view, id);
            // Example: if every child but optionClosedItemOpenTime resolves, id is
            // R.id.optionClosedItemOpenTime at this break and the message names it.
            if (optionClosedItemOpenTime == null) {
                break found;
            }
            // Reached after all eight lookups; the root must be a ConstraintLayout for the cast.
            return new OptionClosedBinding((ConstraintLayout) view, optionClosedItemActions, icon, optionClosedItemMarketOpenAlertCancel, optionClosedItemMarketOpenAlertNotify, nameText, optionClosedItemNewBadge, titleText, optionClosedItemOpenTime);
        }
        // Built only on a break; id then holds the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
