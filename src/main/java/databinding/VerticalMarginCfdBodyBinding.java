/*
 * Extends the base margin CFD body binding with two value rows. bind first binds the base rows,
 * then finds the grossPnl and currencyConversion views and binds each as a ValueRowBinding. The
 * constructor passes the base's root and info rows up to the superclass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import app.databinding.InfoValueBinding;
import com.quavenor.R;

/**
 * The margin CFD body with its gross PnL and currency conversion rows, besides the info rows of the base binding.
 */
public final class VerticalMarginCfdBodyBinding extends app.databinding.VerticalMarginCfdBodyBinding {
    @NonNull
    public final ValueRowBinding grossPnl;

    @NonNull
    public final ValueRowBinding currencyConversion;

    public VerticalMarginCfdBodyBinding(@NonNull LinearLayout rootView, @NonNull InfoValueBinding openDate, @NonNull InfoValueBinding swap, @NonNull InfoValueBinding leverage, @NonNull InfoValueBinding positionId, @NonNull ValueRowBinding grossPnl, @NonNull ValueRowBinding currencyConversion) {
        super(rootView, openDate, swap, leverage, positionId);
        this.grossPnl = grossPnl;
        this.currencyConversion = currencyConversion;
    }

    @NonNull
    public static VerticalMarginCfdBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerticalMarginCfdBodyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vertical_margin_cfd_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalMarginCfdBodyBinding bind(@NonNull View view) {
        // Runs before the local lookups, so a missing base row throws from the base bind before
        // grossPnl or currencyConversion is looked up.
        app.databinding.VerticalMarginCfdBodyBinding base = app.databinding.VerticalMarginCfdBodyBinding.bind(view);
        int id = 0;
        found: {
            id = R.id.grossPnl;
            View grossPnlView = ViewBindings.findChildViewById(view, id);
            if (grossPnlView == null) {
                break found;
            }
            // The row view must match ValueRowBinding's own layout: if its value child is absent,
            // that nested bind throws naming R.id.value rather than R.id.grossPnl.
            ValueRowBinding grossPnl = ValueRowBinding.bind(grossPnlView);
            id = R.id.currencyConversion;
            View currencyConversionView = ViewBindings.findChildViewById(view, id);
            if (currencyConversionView == null) {
                break found;
            }
            ValueRowBinding currencyConversion = ValueRowBinding.bind(currencyConversionView);
            // The root comes from the base binding rather than a cast of view, and the four info
            // rows are reused from it rather than looked up again.
            return new VerticalMarginCfdBodyBinding(base.getRoot(), base.openDate, base.swap, base.leverage, base.positionId, grossPnl, currencyConversion);
        }
        // id is R.id.grossPnl or R.id.currencyConversion here, whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
