/*
 * Binds the margin_position layout, collecting sixteen children under a ConstraintLayout root.
 * Seven are text views, for the open time, duration, side and the margin, swap, short-sell payout
 * and commission values. The other nine are typed only as View, so without a cast callers get only
 * View methods such as visibility and click listeners. inflate creates the view tree and hands it
 * to bind, which looks each child up in a fixed order and stops at the first missing one. The
 * result is a set of final references, so callers reach views without repeating findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_position.xml: its root and the child views that its users read.
 */
public final class MarginPositionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView timeOpen;

    @NonNull
    public final TextView duration;

    /**
     * Typed as View, not a subclass, so the binding puts no requirement on the widget class used
     * for margin in the layout. The same holds for swap, blocked, noBlock and the other fields
     * declared as View.
     */
    @NonNull
    public final View margin;

    @NonNull
    public final TextView marginValue;

    @NonNull
    public final View swap;

    @NonNull
    public final TextView swapValue;

    @NonNull
    public final View blocked;

    @NonNull
    public final View noBlock;

    @NonNull
    public final View shortSellPayout;

    @NonNull
    public final TextView shortSellPayoutValue;

    @NonNull
    public final View commissionInfo;

    @NonNull
    public final TextView commissionInfoValue;

    @NonNull
    public final TextView side;

    @NonNull
    public final View btnClose;

    @NonNull
    public final View currencyConversionInfo;

    @NonNull
    public final View closeButton;

    /**
     * Takes the children in the same order bind finds them. The caller must pass views that belong
     * to rootView, since the constructor only stores what it is given.
     */
    public MarginPositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeOpen, @NonNull TextView duration, @NonNull View margin, @NonNull TextView marginValue, @NonNull View swap, @NonNull TextView swapValue, @NonNull View blocked, @NonNull View noBlock, @NonNull View shortSellPayout, @NonNull TextView shortSellPayoutValue, @NonNull View commissionInfo, @NonNull TextView commissionInfoValue, @NonNull TextView side, @NonNull View btnClose, @NonNull View currencyConversionInfo, @NonNull View closeButton) {
        this.rootView = rootView;
        this.timeOpen = timeOpen;
        this.duration = duration;
        this.margin = margin;
        this.marginValue = marginValue;
        this.swap = swap;
        this.swapValue = swapValue;
        this.blocked = blocked;
        this.noBlock = noBlock;
        this.shortSellPayout = shortSellPayout;
        this.shortSellPayoutValue = shortSellPayoutValue;
        this.commissionInfo = commissionInfo;
        this.commissionInfoValue = commissionInfoValue;
        this.side = side;
        this.btnClose = btnClose;
        this.currencyConversionInfo = currencyConversionInfo;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginPositionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching separately keeps bind working on the
        // layout's own root. If the inflater attached the root, the view it returned would be
        // parent instead.
        View root = inflater.inflate(R.layout.margin_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginPositionBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.timeOpen;
            // findChildViewById takes its type from the variable, so a timeOpen that is not a
            // TextView fails with ClassCastException at this assignment rather than later.
            TextView timeOpen = ViewBindings.findChildViewById(view, id);
            if (timeOpen == null) {
                break found;
            }
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(view, id);
            if (duration == null) {
                break found;
            }
            // margin is checked before marginValue, and the same goes for swap, shortSellPayout
            // and commissionInfo. When both of a pair are missing, the exception names the View,
            // not its value text.
            id = R.id.margin;
            View margin = ViewBindings.findChildViewById(view, id);
            if (margin == null) {
                break found;
            }
            id = R.id.marginValue;
            TextView marginValue = ViewBindings.findChildViewById(view, id);
            if (marginValue == null) {
                break found;
            }
            id = R.id.swap;
            View swap = ViewBindings.findChildViewById(view, id);
            if (swap == null) {
                break found;
            }
            id = R.id.swapValue;
            TextView swapValue = ViewBindings.findChildViewById(view, id);
            if (swapValue == null) {
                break found;
            }
            // blocked and noBlock are both required; a layout that keeps only one of them fails
            // the bind.
            id = R.id.blocked;
            View blocked = ViewBindings.findChildViewById(view, id);
            if (blocked == null) {
                break found;
            }
            id = R.id.noBlock;
            View noBlock = ViewBindings.findChildViewById(view, id);
            if (noBlock == null) {
                break found;
            }
            id = R.id.shortSellPayout;
            View shortSellPayout = ViewBindings.findChildViewById(view, id);
            if (shortSellPayout == null) {
                break found;
            }
            id = R.id.shortSellPayoutValue;
            TextView shortSellPayoutValue = ViewBindings.findChildViewById(view, id);
            if (shortSellPayoutValue == null) {
                break found;
            }
            id = R.id.commissionInfo;
            View commissionInfo = ViewBindings.findChildViewById(view, id);
            if (commissionInfo == null) {
                break found;
            }
            id = R.id.commissionInfoValue;
            TextView commissionInfoValue = ViewBindings.findChildViewById(view, id);
            if (commissionInfoValue == null) {
                break found;
            }
            id = R.id.side;
            TextView side = ViewBindings.findChildViewById(view, id);
            if (side == null) {
                break found;
            }
            // btnClose and closeButton are separate ids, each looked up and required on its own.
            id = R.id.btnClose;
            View btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose == null) {
                break found;
            }
            id = R.id.currencyConversionInfo;
            View currencyConversionInfo = ViewBindings.findChildViewById(view, id);
            if (currencyConversionInfo == null) {
                break found;
            }
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break found;
            }
            // Reached only when all sixteen lookups succeed; the cast needs the root to be a
            // ConstraintLayout.
            return new MarginPositionBinding((ConstraintLayout) view, timeOpen, duration, margin, marginValue, swap, swapValue, blocked, noBlock, shortSellPayout, shortSellPayoutValue, commissionInfo, commissionInfoValue, side, btnClose, currencyConversionInfo, closeButton);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, a
        // missing side gives a message ending in id/side.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
