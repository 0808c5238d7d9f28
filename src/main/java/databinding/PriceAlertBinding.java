/*
 * Binds the FrameLayout root of price_alert and its single EditText, price; inflate expands the
 * layout and bind performs the one lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of price_alert.xml: its root and the price field.
 */
public final class PriceAlertBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText price;

    public PriceAlertBinding(@NonNull FrameLayout rootView, @NonNull EditText price) {
        this.rootView = rootView;
        this.price = price;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams; a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.price_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceAlertBinding bind(@NonNull View view) {
        // With a single child there is no id tracking: R.id.price serves both the lookup and the
        // message.
        EditText price = ViewBindings.findChildViewById(view, R.id.price);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.price));
        }
        // The root is cast only once price is found, so a missing price is reported even when the
        // root is not a FrameLayout.
        return new PriceAlertBinding((FrameLayout) view, price);
    }
}
