/*
 * Wraps closed_asset.xml: its ConstraintLayout root plus an icon and two text views. bind looks
 * the three children up in the order icon, titleView, subtitleView and stops at the first one
 * missing, throwing NullPointerException with that id's resource name. The root is stored twice,
 * as rootView and as container, which always refer to the same view.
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
 * View binding of closed_asset.xml: its root and the child views that its users read.
 */
public final class ClosedAssetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The root comes fourth here, after the three children, and container comes last; callers must
     * keep this order.
     */
    public ClosedAssetBinding(@NonNull ImageView icon, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosedAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosedAssetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root fitting layout params; the
        // flag decides whether it is added.
        View root = inflater.inflate(R.layout.closed_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosedAssetBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Every missing child breaks out of this block past the return, to the throw.
        found: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break found;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break found;
            }
            // The container is the root itself, not a looked-up child, so it can never be missing.
            ConstraintLayout container = (ConstraintLayout) view;
            // Both root arguments carry the same cast view.
            return new ClosedAssetBinding(icon, titleView, subtitleView, (ConstraintLayout) view, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
