/*
 * Binds a root LinearLayout and its amount TextView. It can be built by inflate, or by bind on an
 * existing view, as ExpirationDetailsBinding does with its currencyConversion child. bind throws a
 * NullPointerException naming amount when that child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of conversion.xml: its root and the child views that its users read.
 */
public final class ConversionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    public ConversionBinding(@NonNull LinearLayout rootView, @NonNull TextView amount) {
        this.rootView = rootView;
        this.amount = amount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversionBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.amount;
            // The only required child, so when the bind fails, the error always names amount.
            TextView amount = ViewBindings.findChildViewById(view, id);
            if (amount == null) {
                break found;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ConversionBinding((LinearLayout) view, amount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
