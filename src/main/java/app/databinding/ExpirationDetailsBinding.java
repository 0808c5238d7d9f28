/*
 * Binds a root LinearLayout that holds a nested conversion block. bind finds the
 * currencyConversion child and wraps it in a ConversionBinding, which looks up its own amount
 * text. A missing child at either level throws a NullPointerException with that child's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of expiration_details.xml: its root and the child views that its users read.
 */
public class ExpirationDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A full binding of the nested block rather than a View, so its amount text is reached through
     * it.
     */
    @NonNull
    public final ConversionBinding currencyConversion;

    public ExpirationDetailsBinding(@NonNull LinearLayout rootView, @NonNull ConversionBinding currencyConversion) {
        this.rootView = rootView;
        this.currencyConversion = currencyConversion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpirationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpirationDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expiration_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpirationDetailsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.currencyConversion;
            // Looked up as a plain View, then bound as a ConversionBinding.
            View currencyConversionView = ViewBindings.findChildViewById(view, id);
            if (currencyConversionView == null) {
                break found;
            }
            // A missing amount throws from ConversionBinding.bind, naming amount rather than
            // currencyConversion, and no ExpirationDetailsBinding is built.
            ConversionBinding currencyConversion = ConversionBinding.bind(currencyConversionView);
            return new ExpirationDetailsBinding((LinearLayout) view, currencyConversion);
        }
        // Reached only when currencyConversion itself is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
