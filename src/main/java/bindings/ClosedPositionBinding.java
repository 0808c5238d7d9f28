/*
 * Wraps a closed-position view tree in typed fields. The static inflate methods build the tree
 * from R.layout.closed_position and hand its root to bind. bind looks up eight children by id in a
 * fixed order, stops at the first one absent, and otherwise builds the binding around the root.
 * Callers that already hold an inflated view go straight to bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of closed_position.xml: its root and the child views that its users read. The
 * closed positions list binds item_position.xml through it too, which has the same views.
 */
public final class ClosedPositionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView openPrice;

    @NonNull
    public final TextView closePrice;

    @NonNull
    public final TextView openTime;

    @NonNull
    public final TextView closeTime;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView result;

    @NonNull
    public final TextView reason;

    /**
     * Takes the views as already found and checks nothing itself; bind is what makes sure each one
     * was found inside rootView.
     */
    public ClosedPositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView openPrice, @NonNull TextView closePrice, @NonNull TextView openTime, @NonNull TextView closeTime, @NonNull TextView duration, @NonNull ImageView typeIcon, @NonNull TextView result, @NonNull TextView reason) {
        this.rootView = rootView;
        this.openPrice = openPrice;
        this.closePrice = closePrice;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.duration = duration;
        this.typeIcon = typeIcon;
        this.result = result;
        this.reason = reason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosedPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosedPositionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so parent only supplies layout parameters and
        // addView below does the attaching. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.closed_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosedPositionBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup stores its id before searching, and each miss breaks out of this block to
        // the throw below, so the error names the first absent view. For example, with openPrice
        // through typeIcon present but result absent, id holds R.id.result at the break, and
        // reason is never searched.
        found: {
            id = R.id.openPrice;
            TextView openPrice = ViewBindings.findChildViewById(view, id);
            if (openPrice == null) {
                break found;
            }
            id = R.id.closePrice;
            TextView closePrice = ViewBindings.findChildViewById(view, id);
            if (closePrice == null) {
                break found;
            }
            id = R.id.openTime;
            TextView openTime = ViewBindings.findChildViewById(view, id);
            if (openTime == null) {
                break found;
            }
            id = R.id.closeTime;
            TextView closeTime = ViewBindings.findChildViewById(view, id);
            if (closeTime == null) {
                break found;
            }
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(view, id);
            if (duration == null) {
                break found;
            }
            id = R.id.typeIcon;
            ImageView typeIcon = ViewBindings.findChildViewById(view, id);
            if (typeIcon == null) {
                break found;
            }
            id = R.id.result;
            TextView result = ViewBindings.findChildViewById(view, id);
            if (result == null) {
                break found;
            }
            id = R.id.reason;
            TextView reason = ViewBindings.findChildViewById(view, id);
            if (reason == null) {
                break found;
            }
            // The root itself is cast, not searched, so a root that is not a ConstraintLayout
            // throws ClassCastException here even after all eight children were found.
            return new ClosedPositionBinding((ConstraintLayout) view, openPrice, closePrice, openTime, closeTime, duration, typeIcon, result, reason);
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
