/*
 * Binds the margin_pending_info layout to its LinearLayout root and two icons. bind resolves the
 * icons by id in order and throws, naming the first id not found. Both inflate overloads end in
 * bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_pending_info.xml (the pip value and margin hints of a pending margin order): its root and the child views that its users read.
 */
public final class MarginPendingInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.info_icon, not from an id matching the field name.
     */
    @NonNull
    public final ImageView pipValueInfo;

    /**
     * Bound from R.id.quantity_info_icon. Renaming either icon id in the layout needs the matching
     * change in bind.
     */
    @NonNull
    public final ImageView marginInfo;

    public MarginPendingInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView pipValueInfo, @NonNull ImageView marginInfo) {
        this.rootView = rootView;
        this.pipValueInfo = pipValueInfo;
        this.marginInfo = marginInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginPendingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginPendingInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns this layout's root, which bind needs.
        // Attaching is done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.margin_pending_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginPendingInfoBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.info_icon;
            ImageView pipValueInfo = ViewBindings.findChildViewById(view, id);
            if (pipValueInfo == null) {
                break found;
            }
            id = R.id.quantity_info_icon;
            ImageView marginInfo = ViewBindings.findChildViewById(view, id);
            if (marginInfo == null) {
                break found;
            }
            // The cast needs the layout root to be a LinearLayout, or a ClassCastException is
            // thrown here.
            return new MarginPendingInfoBinding((LinearLayout) view, pipValueInfo, marginInfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
