/*
 * Inflates or binds the cfd_body layout and keeps its ConstraintLayout root and three children for
 * direct access. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of cfd_body.xml: its root and the child views that its users read.
 */
public final class CfdBodyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mainValue;

    @NonNull
    public final View currencyConversionContainer;

    @NonNull
    public final TextView conversionValue;

    public CfdBodyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainValue, @NonNull View currencyConversionContainer, @NonNull TextView conversionValue) {
        this.rootView = rootView;
        this.mainValue = mainValue;
        this.currencyConversionContainer = currencyConversionContainer;
        this.conversionValue = conversionValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfdBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfdBodyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, which bind needs. Attaching by hand afterwards means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cfd_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfdBodyBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.mainValue;
            // findChildViewById searches the descendants of view. A null result breaks past the
            // return to the throw, with id still naming this lookup.
            TextView mainValue = ViewBindings.findChildViewById(view, id);
            if (mainValue == null) {
                break found;
            }
            id = R.id.currencyConversionContainer;
            View currencyConversionContainer = ViewBindings.findChildViewById(view, id);
            if (currencyConversionContainer == null) {
                break found;
            }
            id = R.id.conversionValue;
            TextView conversionValue = ViewBindings.findChildViewById(view, id);
            if (conversionValue == null) {
                break found;
            }
            // The cast needs the layout's root to be a ConstraintLayout; any other root fails here
            // with ClassCastException.
            return new CfdBodyBinding((ConstraintLayout) view, mainValue, currencyConversionContainer, conversionValue);
        }
        // Reached only by break. For example, a missing conversionValue gives "Missing required
        // view with ID: " followed by its resource name ending in id/conversionValue.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
