/*
 * Gives typed access to an inflated asset_sort_four layout through final fields: a
 * ConstraintLayout root, four ImageViews and four TextViews. The inflate overloads produce the
 * root and call bind, which searches for the eight children by id and throws for the first one it
 * fails to find. The result exposes the same view objects it found, with no further lookups.
 */
package databinding;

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
 * View binding of asset_sort_four.xml: its root and the child views that its users read.
 */
public final class AssetSortFourBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivActiveTrend;

    @NonNull
    public final ImageView ivLeverage;

    @NonNull
    public final ImageView ivProfit;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final TextView tvActiveTrend;

    @NonNull
    public final TextView tvLeverage;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvName;

    /**
     * Copies the views into the fields without checking them; bind is where their presence is
     * checked.
     */
    public AssetSortFourBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActiveTrend, @NonNull ImageView ivLeverage, @NonNull ImageView ivProfit, @NonNull ImageView ivName, @NonNull TextView tvActiveTrend, @NonNull TextView tvLeverage, @NonNull TextView tvProfit, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivActiveTrend = ivActiveTrend;
        this.ivLeverage = ivLeverage;
        this.ivProfit = ivProfit;
        this.ivName = ivName;
        this.tvActiveTrend = tvActiveTrend;
        this.tvLeverage = tvLeverage;
        this.tvProfit = tvProfit;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetSortFourBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetSortFourBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false because a true value would make inflate return the
        // parent, and bind must get the inflated root. When attachToParent is true the root is
        // added explicitly, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.asset_sort_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetSortFourBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            // All four ImageViews are searched before any TextView, and id holds the current
            // target. If the image views are all found but tvLeverage is absent, the loop over
            // tvActiveTrend passes, the break leaves id at R.id.tvLeverage, and the exception
            // message names that resource.
            id = R.id.ivActiveTrend;
            ImageView ivActiveTrend = ViewBindings.findChildViewById(view, id);
            if (ivActiveTrend == null) {
                break found;
            }
            id = R.id.ivLeverage;
            ImageView ivLeverage = ViewBindings.findChildViewById(view, id);
            if (ivLeverage == null) {
                break found;
            }
            id = R.id.ivProfit;
            ImageView ivProfit = ViewBindings.findChildViewById(view, id);
            if (ivProfit == null) {
                break found;
            }
            id = R.id.ivName;
            ImageView ivName = ViewBindings.findChildViewById(view, id);
            if (ivName == null) {
                break found;
            }
            id = R.id.tvActiveTrend;
            TextView tvActiveTrend = ViewBindings.findChildViewById(view, id);
            if (tvActiveTrend == null) {
                break found;
            }
            id = R.id.tvLeverage;
            TextView tvLeverage = ViewBindings.findChildViewById(view, id);
            if (tvLeverage == null) {
                break found;
            }
            id = R.id.tvProfit;
            TextView tvProfit = ViewBindings.findChildViewById(view, id);
            if (tvProfit == null) {
                break found;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break found;
            }
            // Reached only when all eight lookups found a view; casting the root throws
            // ClassCastException if the bound view is not a ConstraintLayout.
            return new AssetSortFourBinding((ConstraintLayout) view, ivActiveTrend, ivLeverage, ivProfit, ivName, tvActiveTrend, tvLeverage, tvProfit, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
