/*
 * Binds the margin_right_panel_content layout, a LinearLayout root with price and amount text
 * views plus a check box. bind requires the two text views and then builds the binding. The check
 * box is not among bind's lookups; the constructor finds it under the root it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_right_panel_content.xml: the price and the amount of the margin right panel.
 */
public final class MarginRightPanelContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView amountView;

    /** The panel's check box (R.id.checkBox). */
    @NonNull
    public final CheckBox checkbox;

    /**
     * The check box is not a parameter, so every construction, through bind or directly, looks it
     * up under rootView.
     */
    public MarginRightPanelContentBinding(@NonNull LinearLayout rootView, @NonNull TextView priceView, @NonNull TextView amountView) {
        this.rootView = rootView;
        this.priceView = priceView;
        this.amountView = amountView;
        this.checkbox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginRightPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginRightPanelContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true a non-null parent is required, since addView is called on it.
        View root = inflater.inflate(R.layout.margin_right_panel_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginRightPanelContentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            // priceView is checked first, so it is the id named when both text views are missing.
            id = R.id.priceView;
            TextView priceView = ViewBindings.findChildViewById(view, id);
            if (priceView == null) {
                break found;
            }
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(view, id);
            if (amountView == null) {
                break found;
            }
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new MarginRightPanelContentBinding((LinearLayout) view, priceView, amountView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
