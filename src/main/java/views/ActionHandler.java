/*
 * Holds the views of the order-schedule layout so callers reach them without looking them up
 * again. The inflate methods make the layout and pass its root to bind. Bind finds each required
 * child by id in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws, naming the id it could not find.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of order_schedule_fragment.xml (the trading schedule of a pending order): its root
 * and the child views that its users read.
 */
public final class ActionHandler implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View overlay;

    @NonNull
    public final View scheduleDivider;

    @NonNull
    public final TextView scheduleText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView switchButton;

    @NonNull
    public final TextView title;

    public ActionHandler(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull View overlay, @NonNull View scheduleDivider, @NonNull TextView scheduleText, @NonNull TextView subtitle, @NonNull TextView switchButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.overlay = overlay;
        this.scheduleDivider = scheduleDivider;
        this.scheduleText = scheduleText;
        this.subtitle = subtitle;
        this.switchButton = switchButton;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionHandler inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not turned into layout params, and
        // the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionHandler inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The parent only lends layout params here, and the caller adds the root wherever it
        // wants.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActionHandler inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned view is the layout's root, not
        // the parent. When asked, it is attached by hand below.
        View root = inflater.inflate(R.layout.order_schedule_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionHandler bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Any missing child breaks out of this block to the throw below, with id still holding
        // that child's id. The order of the lookups decides which id is named when several
        // children are missing.
        found: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break found;
            }
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(view, id);
            if (overlay == null) {
                break found;
            }
            id = R.id.scheduleDivider;
            View scheduleDivider = ViewBindings.findChildViewById(view, id);
            if (scheduleDivider == null) {
                break found;
            }
            id = R.id.scheduleText;
            TextView scheduleText = ViewBindings.findChildViewById(view, id);
            if (scheduleText == null) {
                break found;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.switchButton;
            TextView switchButton = ViewBindings.findChildViewById(view, id);
            if (switchButton == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            // The bound view must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new ActionHandler((FrameLayout) view, closeButton, overlay, scheduleDivider, scheduleText, subtitle, switchButton, title);
        }
        // getResourceName turns the id of the first missing child into its resource name, so the
        // message names the view rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
