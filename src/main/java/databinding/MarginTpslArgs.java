package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the portfolio details header row: the deal's quantity (with the icon of its
 * sign) and the details text beside it. The first commit has no layout for it, so the row is
 * built in code.
 */
public final class MarginTpslArgs implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView quantityValue;

    @NonNull
    public final TextView detailValue;

    public MarginTpslArgs(@NonNull ConstraintLayout rootView, @NonNull TextView quantityValue, @NonNull TextView detailValue) {
        this.rootView = rootView;
        this.quantityValue = quantityValue;
        this.detailValue = detailValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The row, added to {@code parent}. */
    @NonNull
    public static MarginTpslArgs inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        TextView quantity = new TextView(context);
        TextView details = new TextView(context);
        quantity.setId(View.generateViewId());
        details.setId(View.generateViewId());
        ConstraintLayout.LayoutParams quantityParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        quantityParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        quantityParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ConstraintLayout.LayoutParams detailsParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailsParams.startToEnd = quantity.getId();
        detailsParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(quantity, quantityParams);
        root.addView(details, detailsParams);
        parent.addView(root);
        return new MarginTpslArgs(root, quantity, details);
    }
}
