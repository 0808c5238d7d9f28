/*
 * Wraps an inflated asset_quote_content layout: its LinearLayout root and the two
 * IndicatorValueView children that show the price change as an amount and as a percent. inflate
 * creates the tree, adds it to the parent on request and passes it to bind. AssetQuoteBinding also
 * calls bind on its nested content view.
 */
package assetinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.lanterel.IndicatorValueView;
import com.quavenor.R;

/**
 * View binding of asset_quote_content.xml: how an asset's price moved, by how much and by what
 * percent.
 */
public final class AssetQuoteContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IndicatorValueView diffPrice;

    @NonNull
    public final IndicatorValueView diffPercent;

    public AssetQuoteContentBinding(@NonNull LinearLayout rootView, @NonNull IndicatorValueView diffPrice,
            @NonNull IndicatorValueView diffPercent) {
        this.rootView = rootView;
        this.diffPrice = diffPrice;
        this.diffPercent = diffPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetQuoteContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetQuoteContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the parent's layout
        // params; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.asset_quote_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetQuoteContentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each failed lookup breaks out of this block to the throw, with id set to the child it
        // was looking for; the starting 0 is always overwritten before it is read.
        found: {
            id = R.id.diffPrice;
            IndicatorValueView diffPrice = ViewBindings.findChildViewById(view, id);
            if (diffPrice == null) {
                break found;
            }
            id = R.id.diffPercent;
            IndicatorValueView diffPercent = ViewBindings.findChildViewById(view, id);
            if (diffPercent == null) {
                break found;
            }
            // Reached only once both children have been found, so neither field is null.
            return new AssetQuoteContentBinding((LinearLayout) view, diffPrice, diffPercent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
