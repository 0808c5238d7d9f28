/*
 * Binds the margin_forex layout: a ConstraintLayout root with swap, price, quantity and expiration
 * views and a nested header binding. bind walks nine lookups in a fixed order, binds the header
 * through its own class as soon as its view is found, and throws naming the first id missing. The
 * constructor stores every view and also fills three alias fields. As a result, the root, the
 * price input and the quantity input each sit under two names that always refer to the same
 * objects.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_forex.xml: its root and the child views that its users read.
 */
public final class MarginForexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The root again: the layout in which the confirmation's transitions run. */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView swapValue;

    @NonNull
    public final EditText priceValue;

    /**
     * Created by the header layout's own bind, so it carries that layout's child references rather
     * than a plain view.
     */
    @NonNull
    public final MarginForexHeaderBinding header;

    @NonNull
    public final View priceClear;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final ImageView pricePlus;

    @NonNull
    public final ImageView priceMinus;

    @NonNull
    public final TextView expiration;

    @NonNull
    public final EditText quantityValue;

    /** The price input again, under the name the num pad's key listener reads. */
    @NonNull
    public final EditText priceInput;

    /** The quantity input again, under the name the num pad's key listener reads. */
    @NonNull
    public final EditText quantityInput;

    /**
     * Ten parameters feed thirteen fields: layout, priceInput and quantityInput have no parameter
     * of their own and are set from rootView, priceValue and quantityValue.
     */
    public MarginForexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView swapValue, @NonNull EditText priceValue, @NonNull MarginForexHeaderBinding header, @NonNull View priceClear, @NonNull TextView priceTitle, @NonNull ImageView pricePlus, @NonNull ImageView priceMinus, @NonNull TextView expiration, @NonNull EditText quantityValue) {
        this.rootView = rootView;
        this.layout = rootView;
        this.swapValue = swapValue;
        this.priceValue = priceValue;
        this.header = header;
        this.priceClear = priceClear;
        this.priceTitle = priceTitle;
        this.pricePlus = pricePlus;
        this.priceMinus = priceMinus;
        this.expiration = expiration;
        this.quantityValue = quantityValue;
        // These two assignments make priceInput and priceValue the same EditText, and likewise for
        // quantity, so text set through one name is read through the other.
        this.priceInput = priceValue;
        this.quantityInput = quantityValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginForexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginForexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflation detached; attaching through addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.margin_forex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginForexBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.swapValue;
            TextView swapValue = ViewBindings.findChildViewById(view, id);
            if (swapValue == null) {
                break found;
            }
            id = R.id.priceValue;
            EditText priceValue = ViewBindings.findChildViewById(view, id);
            if (priceValue == null) {
                break found;
            }
            // Here the header view is only checked for presence. Its inner children are resolved
            // by MarginForexHeaderBinding.bind on the next line, and this block does not catch
            // anything that call throws.
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break found;
            }
            MarginForexHeaderBinding header = MarginForexHeaderBinding.bind(headerView);
            // Lookups resume after the header binding. For example, a layout with no priceClear
            // breaks here with id set to R.id.priceClear, and the message gives that id's resource
            // name.
            id = R.id.priceClear;
            View priceClear = ViewBindings.findChildViewById(view, id);
            if (priceClear == null) {
                break found;
            }
            id = R.id.priceTitle;
            TextView priceTitle = ViewBindings.findChildViewById(view, id);
            if (priceTitle == null) {
                break found;
            }
            id = R.id.pricePlus;
            ImageView pricePlus = ViewBindings.findChildViewById(view, id);
            if (pricePlus == null) {
                break found;
            }
            id = R.id.priceMinus;
            ImageView priceMinus = ViewBindings.findChildViewById(view, id);
            if (priceMinus == null) {
                break found;
            }
            id = R.id.expiration;
            TextView expiration = ViewBindings.findChildViewById(view, id);
            if (expiration == null) {
                break found;
            }
            id = R.id.quantityValue;
            EditText quantityValue = ViewBindings.findChildViewById(view, id);
            if (quantityValue == null) {
                break found;
            }
            // Argument order follows the constructor, with swapValue before priceValue and header;
            // the root cast requires a ConstraintLayout.
            return new MarginForexBinding((ConstraintLayout) view, swapValue, priceValue, header, priceClear, priceTitle, pricePlus, priceMinus, expiration, quantityValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
