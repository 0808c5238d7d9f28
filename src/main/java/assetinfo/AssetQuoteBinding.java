/*
 * Wraps an inflated asset_quote layout: its FrameLayout root and the nested content layout, which
 * is itself bound as an AssetQuoteContentBinding. The one-argument inflate builds a tree with no
 * parent that is not attached. bind finds the content child and binds it in turn, so a missing
 * view in either layout surfaces as a NullPointerException naming the missing id.
 */
package assetinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of asset_quote.xml: its root and its content (how the asset's price moved).
 */
public final class AssetQuoteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AssetQuoteContentBinding content;

    public AssetQuoteBinding(@NonNull FrameLayout rootView, @NonNull AssetQuoteContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetQuoteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.asset_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetQuoteBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) {
                // Leaves the block for the throw below, with id still naming content.
                break found;
            }
            // Binding the child can throw on its own, and then the message names diffPrice or
            // diffPercent rather than content.
            AssetQuoteContentBinding content = AssetQuoteContentBinding.bind(contentView);
            // The cast expects the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new AssetQuoteBinding((FrameLayout) view, content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
