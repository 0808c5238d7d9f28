/*
 * Extends the base expiration-details binding with three rows, each bound as an
 * ExpirationValueBinding. bind first calls the base class's bind on the same view to get the root
 * and the conversion row. It then finds and binds the dateCreated, leverage and orderId rows in
 * that order. The base instance serves only as a source of views: a new instance of this subclass
 * is built from its parts and returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import app.databinding.ConversionBinding;
import com.quavenor.R;

/**
 * The pending order details with their date, leverage and order id rows, besides the conversion row of the base binding.
 */
public final class ExpirationDetailsBinding extends app.databinding.ExpirationDetailsBinding {
    @NonNull
    public final ExpirationValueBinding dateCreated;

    @NonNull
    public final ExpirationValueBinding leverage;

    @NonNull
    public final ExpirationValueBinding orderId;

    public ExpirationDetailsBinding(@NonNull LinearLayout rootView, @NonNull ConversionBinding currencyConversion, @NonNull ExpirationValueBinding dateCreated, @NonNull ExpirationValueBinding leverage, @NonNull ExpirationValueBinding orderId) {
        super(rootView, currencyConversion);
        this.dateCreated = dateCreated;
        this.leverage = leverage;
        this.orderId = orderId;
    }

    @NonNull
    public static ExpirationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpirationDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated view instead of the parent, so bind receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.expiration_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpirationDetailsBinding bind(@NonNull View view) {
        // This runs before any row lookup, so a failure inside the base binding is thrown first
        // and the rows are never searched.
        app.databinding.ExpirationDetailsBinding base = app.databinding.ExpirationDetailsBinding.bind(view);
        int id = 0;
        found: {
            id = R.id.dateCreated;
            View dateCreatedView = ViewBindings.findChildViewById(view, id);
            if (dateCreatedView == null) {
                break found;
            }
            // Each row binds within its own view, so all three rows can hold a child with
            // R.id.value without their lookups clashing. A row missing that child fails with the
            // name of value, not the name of the row.
            ExpirationValueBinding dateCreated = ExpirationValueBinding.bind(dateCreatedView);
            id = R.id.leverage;
            View leverageView = ViewBindings.findChildViewById(view, id);
            if (leverageView == null) {
                break found;
            }
            ExpirationValueBinding leverage = ExpirationValueBinding.bind(leverageView);
            id = R.id.orderId;
            View orderIdView = ViewBindings.findChildViewById(view, id);
            if (orderIdView == null) {
                break found;
            }
            ExpirationValueBinding orderId = ExpirationValueBinding.bind(orderIdView);
            // Reusing base.getRoot() and base.currencyConversion means the new instance points at
            // the same views as the base binding, without looking them up again.
            return new ExpirationDetailsBinding(base.getRoot(), base.currencyConversion, dateCreated, leverage, orderId);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
