/*
 * Binds the LinearLayout root of sort_header and its two children, the assetNameLabel TextView and
 * the assetNameIcon ImageView. inflate expands the layout and passes it to bind, which finds both
 * children and throws if either is missing.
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
 * View binding of sort_header.xml: its root and the child views that its users read.
 */
public final class SortHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView assetNameLabel;

    @NonNull
    public final ImageView assetNameIcon;

    /**
     * Stores its arguments as given; only bind checks that they are present.
     */
    public SortHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView assetNameLabel, @NonNull ImageView assetNameIcon) {
        this.rootView = rootView;
        this.assetNameLabel = assetNameLabel;
        this.assetNameIcon = assetNameIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no LayoutParams made from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false so that only addView attaches the root; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.sort_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortHeaderBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The label is sought before the icon, so when both are missing the error names
        // assetNameLabel.
        found: {
            id = R.id.assetNameLabel;
            TextView assetNameLabel = ViewBindings.findChildViewById(view, id);
            if (assetNameLabel == null) {
                break found;
            }
            id = R.id.assetNameIcon;
            ImageView assetNameIcon = ViewBindings.findChildViewById(view, id);
            if (assetNameIcon == null) {
                break found;
            }
            // The root cast comes after both lookups and throws ClassCastException for a root that
            // is not a LinearLayout.
            return new SortHeaderBinding((LinearLayout) view, assetNameLabel, assetNameIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
