/*
 * Binds the pending_item layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind looks up each of the eleven child views by id in a fixed order and builds the
 * binding only when every one is found. The fields are final and set once in the constructor, so a
 * binding stays tied to the views it was built from. A missing child stops bind with a
 * NullPointerException naming that child's resource, and a root that is not a ConstraintLayout
 * fails at the cast.
 */
package portfolio.databinding;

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
 * View binding of pending_item.xml: its root and the child views that its users read.
 */
public final class PendingItemBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot. bind takes it as the view it was handed, cast
     * to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView amount;

    /**
     * Typed only as View, so callers get no TextView methods on it. The same holds for the other
     * two layout fields and the two close views.
     */
    @NonNull
    public final View multiplierLayout;

    @NonNull
    public final TextView multiplier;

    @NonNull
    public final View stopLossLayout;

    @NonNull
    public final TextView stopLoss;

    @NonNull
    public final View takeProfitLayout;

    @NonNull
    public final TextView takeProfit;

    @NonNull
    public final View btnCloseLabel;

    @NonNull
    public final View btnCloseProgress;

    /**
     * Stores the views as given without checking them. bind is the path that guarantees each one
     * is non-null.
     */
    public PendingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time, @NonNull TextView count, @NonNull TextView amount, @NonNull View multiplierLayout, @NonNull TextView multiplier, @NonNull View stopLossLayout, @NonNull TextView stopLoss, @NonNull View takeProfitLayout, @NonNull TextView takeProfit, @NonNull View btnCloseLabel, @NonNull View btnCloseProgress) {
        this.rootView = rootView;
        this.time = time;
        this.count = count;
        this.amount = amount;
        this.multiplierLayout = multiplierLayout;
        this.multiplier = multiplier;
        this.stopLossLayout = stopLossLayout;
        this.stopLoss = stopLoss;
        this.takeProfitLayout = takeProfitLayout;
        this.takeProfit = takeProfit;
        this.btnCloseLabel = btnCloseLabel;
        this.btnCloseProgress = btnCloseProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PendingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PendingItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off even when attaching is asked for. The parent still supplies
        // layout params, and attaching is done by hand below, so bind always receives the layout's
        // own root rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.pending_item, parent, false);
        // Attaching needs a non-null parent: with parent null and attachToParent true, this
        // addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PendingItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup sets id before it searches, so breaking out of this block leaves id holding
        // the first child that was missing. Lookups run in field order: with both time and count
        // absent, only time is reported.
        found: {
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break found;
            }
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(view, id);
            if (count == null) {
                break found;
            }
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(view, id);
            if (amount == null) {
                break found;
            }
            id = R.id.multiplierLayout;
            View multiplierLayout = ViewBindings.findChildViewById(view, id);
            if (multiplierLayout == null) {
                break found;
            }
            id = R.id.multiplier;
            TextView multiplier = ViewBindings.findChildViewById(view, id);
            if (multiplier == null) {
                break found;
            }
            id = R.id.stopLossLayout;
            View stopLossLayout = ViewBindings.findChildViewById(view, id);
            if (stopLossLayout == null) {
                break found;
            }
            id = R.id.stopLoss;
            TextView stopLoss = ViewBindings.findChildViewById(view, id);
            if (stopLoss == null) {
                break found;
            }
            id = R.id.takeProfitLayout;
            View takeProfitLayout = ViewBindings.findChildViewById(view, id);
            if (takeProfitLayout == null) {
                break found;
            }
            id = R.id.takeProfit;
            TextView takeProfit = ViewBindings.findChildViewById(view, id);
            if (takeProfit == null) {
                break found;
            }
            id = R.id.btnCloseLabel;
            View btnCloseLabel = ViewBindings.findChildViewById(view, id);
            if (btnCloseLabel == null) {
                break found;
            }
            id = R.id.btnCloseProgress;
            View btnCloseProgress = ViewBindings.findChildViewById(view, id);
            if (btnCloseProgress == null) {
                break found;
            }
            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the given view is not a ConstraintLayout.
            return new PendingItemBinding((ConstraintLayout) view, time, count, amount, multiplierLayout, multiplier, stopLossLayout, stopLoss, takeProfitLayout, takeProfit, btnCloseLabel, btnCloseProgress);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing child rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
