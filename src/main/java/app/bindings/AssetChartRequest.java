/*
 * Binds the margin_pending_data layout to final fields: a price row and a quantity row, each with
 * a title, minus and plus buttons, an editable value and a background view. inflate builds the
 * view tree and passes it to bind. bind looks up each of the ten children by id in a fixed order
 * and builds the binding only when all are present; the first missing child ends the lookups and
 * the method throws with that child's resource name.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_pending_data.xml (the price and quantity inputs of a pending margin order): its root and the child views that its users read.
 */
public final class AssetChartRequest implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final ImageView priceMinus;

    @NonNull
    public final EditText priceValue;

    @NonNull
    public final ImageView pricePlus;

    @NonNull
    public final View priceBackground;

    @NonNull
    public final TextView quantityTitle;

    @NonNull
    public final ImageView quantityMinus;

    @NonNull
    public final EditText quantityValue;

    @NonNull
    public final ImageView quantityPlus;

    @NonNull
    public final View quantityBackground;

    /**
     * Takes the views that bind has already found; the constructor itself does no lookups or
     * checks.
     */
    public AssetChartRequest(@NonNull LinearLayout rootView, @NonNull TextView priceTitle, @NonNull ImageView priceMinus, @NonNull EditText priceValue, @NonNull ImageView pricePlus, @NonNull View priceBackground, @NonNull TextView quantityTitle, @NonNull ImageView quantityMinus, @NonNull EditText quantityValue, @NonNull ImageView quantityPlus, @NonNull View quantityBackground) {
        this.rootView = rootView;
        this.priceTitle = priceTitle;
        this.priceMinus = priceMinus;
        this.priceValue = priceValue;
        this.pricePlus = pricePlus;
        this.priceBackground = priceBackground;
        this.quantityTitle = quantityTitle;
        this.quantityMinus = quantityMinus;
        this.quantityValue = quantityValue;
        this.quantityPlus = quantityPlus;
        this.quantityBackground = quantityBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetChartRequest inflate(@NonNull LayoutInflater inflater) {
        // This shorthand has no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetChartRequest inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the parent's layout params still apply;
        // the optional addView below is the only attach, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.margin_pending_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetChartRequest bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each failed lookup breaks out of this labelled block to the single throw below; reaching
        // the return means all ten children were found.
        found: {
            id = R.id.action_more;
            // The lookups run in field order, price row first, so a layout missing both priceMinus
            // and quantityPlus reports priceMinus.
            TextView priceTitle = ViewBindings.findChildViewById(view, id);
            if (priceTitle == null) {
                break found;
            }
            id = R.id.priceMinus;
            ImageView priceMinus = ViewBindings.findChildViewById(view, id);
            if (priceMinus == null) {
                break found;
            }
            id = R.id.priceValue;
            EditText priceValue = ViewBindings.findChildViewById(view, id);
            if (priceValue == null) {
                break found;
            }
            id = R.id.pricePlus;
            ImageView pricePlus = ViewBindings.findChildViewById(view, id);
            if (pricePlus == null) {
                break found;
            }
            id = R.id.priceBackground;
            View priceBackground = ViewBindings.findChildViewById(view, id);
            if (priceBackground == null) {
                break found;
            }
            id = R.id.stop_loss_label;
            // The quantity row's five lookups follow the same pattern as the price row's.
            TextView quantityTitle = ViewBindings.findChildViewById(view, id);
            if (quantityTitle == null) {
                break found;
            }
            id = R.id.quantityMinus;
            ImageView quantityMinus = ViewBindings.findChildViewById(view, id);
            if (quantityMinus == null) {
                break found;
            }
            id = R.id.quantityValue;
            EditText quantityValue = ViewBindings.findChildViewById(view, id);
            if (quantityValue == null) {
                break found;
            }
            id = R.id.quantityPlus;
            ImageView quantityPlus = ViewBindings.findChildViewById(view, id);
            if (quantityPlus == null) {
                break found;
            }
            id = R.id.quantityBackground;
            View quantityBackground = ViewBindings.findChildViewById(view, id);
            if (quantityBackground == null) {
                break found;
            }
            // The root itself is cast to LinearLayout, so a layout with another root type fails
            // here with a ClassCastException rather than the NullPointerException below.
            return new AssetChartRequest((LinearLayout) view, priceTitle, priceMinus, priceValue, pricePlus, priceBackground, quantityTitle, quantityMinus, quantityValue, quantityPlus, quantityBackground);
        }
        // getResourceName turns the id of the failed lookup into its full resource name, so the
        // message names the child that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
