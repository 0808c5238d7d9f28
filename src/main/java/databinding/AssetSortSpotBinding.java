/*
 * Wraps an inflated asset_sort_spot layout with final fields for its LinearLayout root, three
 * ImageViews and three TextViews. Inflation goes through bind, which requires each of the six
 * children to be found by id in a fixed order and throws naming the first that is missing. After
 * construction, the binding's fields always point at the views that bind found.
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
 * View binding of asset_sort_spot.xml: its root and the child views that its users read.
 */
public final class AssetSortSpotBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivActiveTrend;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final ImageView ivActiveChange;

    @NonNull
    public final TextView tvActiveTrend;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvActiveChange;

    /**
     * Stores the views as passed, with no check; bind is what makes sure each exists.
     */
    public AssetSortSpotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActiveTrend, @NonNull ImageView ivName, @NonNull ImageView ivActiveChange, @NonNull TextView tvActiveTrend, @NonNull TextView tvName, @NonNull TextView tvActiveChange) {
        this.rootView = rootView;
        this.ivActiveTrend = ivActiveTrend;
        this.ivName = ivName;
        this.ivActiveChange = ivActiveChange;
        this.tvActiveTrend = tvActiveTrend;
        this.tvName = tvName;
        this.tvActiveChange = tvActiveChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetSortSpotBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetSortSpotBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that inflate returns the inflated root for bind; if
        // attachToParent is true, the root is added afterwards, and a null parent then makes
        // addView throw.
        View root = inflater.inflate(R.layout.asset_sort_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetSortSpotBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            // Each lookup sets id before searching, so the thrown message reports the first gap:
            // with ivActiveTrend and ivName found but ivActiveChange missing, the break leaves id
            // at R.id.ivActiveChange.
            id = R.id.ivActiveTrend;
            ImageView ivActiveTrend = ViewBindings.findChildViewById(view, id);
            if (ivActiveTrend == null) {
                break found;
            }
            id = R.id.ivName;
            ImageView ivName = ViewBindings.findChildViewById(view, id);
            if (ivName == null) {
                break found;
            }
            id = R.id.ivActiveChange;
            ImageView ivActiveChange = ViewBindings.findChildViewById(view, id);
            if (ivActiveChange == null) {
                break found;
            }
            id = R.id.tvActiveTrend;
            TextView tvActiveTrend = ViewBindings.findChildViewById(view, id);
            if (tvActiveTrend == null) {
                break found;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break found;
            }
            id = R.id.tvActiveChange;
            TextView tvActiveChange = ViewBindings.findChildViewById(view, id);
            if (tvActiveChange == null) {
                break found;
            }
            // Reached only when all six children were found; the root cast throws
            // ClassCastException unless the bound view is a LinearLayout.
            return new AssetSortSpotBinding((LinearLayout) view, ivActiveTrend, ivName, ivActiveChange, tvActiveTrend, tvName, tvActiveChange);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
