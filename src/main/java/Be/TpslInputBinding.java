/*
 * Binds one TP/SL input row: inflate inflates vertical_tpsl_input and bind finds its eight
 * children by id, in field order, and wraps them with the root. TpslBinding calls bind on each of
 * its two includes, so this binding serves both the plain and the image input of a block. Each
 * field then gives direct access to one child for the block's code.
 */
package Be;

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
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText;

/**
 * View binding of vertical_tpsl_input.xml: one input of a take profit or stop loss, its value
 * field with the currency sign, the two values shown around it and its plus, minus and help buttons.
 */
public final class TpslInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView minus;

    @NonNull
    public final ImageView plus;

    @NonNull
    public final TextView tpslCurrencySymbol;

    @NonNull
    public final TextView tpslFirstValue;

    @NonNull
    public final ImageView tpslHelp;

    @NonNull
    public final TextView tpslSecondValue;

    @NonNull
    public final StrategyEditText tpslText;

    @NonNull
    public final ImageView tpslTextBackground;

    /**
     * Holds views already found and checked by bind; the constructor itself checks nothing.
     */
    public TpslInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView minus, @NonNull ImageView plus, @NonNull TextView tpslCurrencySymbol, @NonNull TextView tpslFirstValue, @NonNull ImageView tpslHelp, @NonNull TextView tpslSecondValue, @NonNull StrategyEditText tpslText, @NonNull ImageView tpslTextBackground) {
        this.rootView = rootView;
        this.minus = minus;
        this.plus = plus;
        this.tpslCurrencySymbol = tpslCurrencySymbol;
        this.tpslFirstValue = tpslFirstValue;
        this.tpslHelp = tpslHelp;
        this.tpslSecondValue = tpslSecondValue;
        this.tpslText = tpslText;
        this.tpslTextBackground = tpslTextBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpslInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is this layout's root; when
        // attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.vertical_tpsl_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpslInputBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup sets id before searching, so a break leaves the id of the first child not
        // found; the eight checks run in the order the fields are declared, from minus to
        // tpslTextBackground.
        found: {
            id = R.id.minus;
            ImageView minus = ViewBindings.findChildViewById(view, id);
            if (minus == null) {
                break found;
            }
            id = R.id.plus;
            ImageView plus = ViewBindings.findChildViewById(view, id);
            if (plus == null) {
                break found;
            }
            id = R.id.tpslCurrencySymbol;
            TextView tpslCurrencySymbol = ViewBindings.findChildViewById(view, id);
            if (tpslCurrencySymbol == null) {
                break found;
            }
            // ViewBindings.findChildViewById searches the whole subtree of view, so these children
            // may sit at any depth of the row.
            id = R.id.tpslFirstValue;
            TextView tpslFirstValue = ViewBindings.findChildViewById(view, id);
            if (tpslFirstValue == null) {
                break found;
            }
            id = R.id.tpslHelp;
            ImageView tpslHelp = ViewBindings.findChildViewById(view, id);
            if (tpslHelp == null) {
                break found;
            }
            id = R.id.tpslSecondValue;
            TextView tpslSecondValue = ViewBindings.findChildViewById(view, id);
            if (tpslSecondValue == null) {
                break found;
            }
            id = R.id.tpslText;
            // The lookup is typed to StrategyEditText, so a view of another class under this id
            // fails at the cast, not at the null check.
            StrategyEditText tpslText = ViewBindings.findChildViewById(view, id);
            if (tpslText == null) {
                break found;
            }
            id = R.id.tpslTextBackground;
            ImageView tpslTextBackground = ViewBindings.findChildViewById(view, id);
            if (tpslTextBackground == null) {
                break found;
            }
            // Reached only when all eight views were found; the cast requires the bound view to be
            // the layout's LinearLayout root.
            return new TpslInputBinding((LinearLayout) view, minus, plus, tpslCurrencySymbol, tpslFirstValue, tpslHelp, tpslSecondValue, tpslText, tpslTextBackground);
        }
        // For example, a row with every child but tpslHelp stops at the fifth lookup, and the
        // message names tpslHelp's resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
