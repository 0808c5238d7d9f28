/*
 * Binds an existing balances_welme_tia view to its LinearLayout root and one required TextView.
 * Without inflate methods, callers must supply the view to bind themselves.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of balances_welme_tia.xml: the balances menu's banner and its text.
 */
public final class BalancesWelmeTiaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView balancesWelmeTiaText;

    public BalancesWelmeTiaBinding(@NonNull LinearLayout rootView, @NonNull TextView balancesWelmeTiaText) {
        this.rootView = rootView;
        this.balancesWelmeTiaText = balancesWelmeTiaText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalancesWelmeTiaBinding bind(@NonNull View view) {
        // With a single child there is no labelled block: id is set once, and the lookup either
        // returns the binding or falls through to the error naming that id.
        int id = R.id.balancesWelmeTiaText;
        TextView balancesWelmeTiaText = ViewBindings.findChildViewById(view, id);
        if (balancesWelmeTiaText != null) {
            // The root cast throws ClassCastException if the bound view is not a LinearLayout.
            return new BalancesWelmeTiaBinding((LinearLayout) view, balancesWelmeTiaText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
