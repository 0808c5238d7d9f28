/*
 * Binds the figures block of the CFD panel from a view that is already inflated, such as the
 * totals child that CfdRightPanelBinding passes in. There is no inflate here. bind checks the
 * price, quantity and total texts in that order and names the first one missing in a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of cfd_right_panel_totals.xml, the figures of the CFD deal panel: the price, the
 * quantity and the deal's total.
 */
public final class CfdRightPanelTotals implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView totalText;

    public CfdRightPanelTotals(@NonNull LinearLayout rootView, @NonNull TextView priceText, @NonNull TextView quantityText, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * view must be the figures' own root LinearLayout, not the panel that holds it, since bind
     * searches the children of this view.
     */
    @NonNull
    public static CfdRightPanelTotals bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run price, quantity, total; a missing quantity ends the block with id on
        // quantityText.
        found: {
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break found;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(view, id);
            if (quantityText == null) {
                break found;
            }
            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(view, id);
            if (totalText == null) {
                break found;
            }
            // Reached only when all three texts were found; a root other than a LinearLayout
            // throws ClassCastException.
            return new CfdRightPanelTotals((LinearLayout) view, priceText, quantityText, totalText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
