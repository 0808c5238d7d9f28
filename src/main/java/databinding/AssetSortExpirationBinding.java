/*
 * Binds an inflated asset_sort_expiration layout: a LinearLayout root plus three ImageViews and
 * three TextViews, kept in final fields. The inflate overloads produce the root view and pass it
 * to bind, which looks up the six children by id and throws for the first that is missing. Once
 * built, the binding just hands these same view references back.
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
 * View binding of asset_sort_expiration.xml: its root and the child views that its users read.
 */
public final class AssetSortExpirationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivActiveTrend;

    @NonNull
    public final ImageView ivExpiration;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final TextView tvActiveTrend;

    @NonNull
    public final TextView tvExpiration;

    @NonNull
    public final TextView tvName;

    /**
     * Keeps the given views without looking anything up; the presence checks live in bind.
     */
    public AssetSortExpirationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActiveTrend, @NonNull ImageView ivExpiration, @NonNull ImageView ivName, @NonNull TextView tvActiveTrend, @NonNull TextView tvExpiration, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivActiveTrend = ivActiveTrend;
        this.ivExpiration = ivExpiration;
        this.ivName = ivName;
        this.tvActiveTrend = tvActiveTrend;
        this.tvExpiration = tvExpiration;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetSortExpirationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetSortExpirationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so that inflate returns the inflated root for bind; attaching
        // happens afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.asset_sort_expiration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetSortExpirationBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            // The three ImageViews are looked up before the three TextViews, and id tracks the
            // current one: if ivActiveTrend and ivExpiration exist but ivName does not, the break
            // leaves id at R.id.ivName and the message names it.
            id = R.id.ivActiveTrend;
            ImageView ivActiveTrend = ViewBindings.findChildViewById(view, id);
            if (ivActiveTrend == null) {
                break found;
            }
            id = R.id.ivExpiration;
            ImageView ivExpiration = ViewBindings.findChildViewById(view, id);
            if (ivExpiration == null) {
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
            id = R.id.tvExpiration;
            TextView tvExpiration = ViewBindings.findChildViewById(view, id);
            if (tvExpiration == null) {
                break found;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break found;
            }
            // Reached only after all six children were found; the cast throws ClassCastException
            // if the bound view is not a LinearLayout.
            return new AssetSortExpirationBinding((LinearLayout) view, ivActiveTrend, ivExpiration, ivName, tvActiveTrend, tvExpiration, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
