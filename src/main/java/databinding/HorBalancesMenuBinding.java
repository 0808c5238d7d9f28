/*
 * Holds typed references to a balances menu layout whose FrameLayout root contains one nested
 * layout, and builds them from a view that is already inflated. Only bind is offered, so the
 * caller inflates the layout itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of hor_balances_menu.xml: the balances menu and its banner.
 */
public final class HorBalancesMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Binding of the nested layout, created by that layout's own bind on the child found here.
     */
    @NonNull
    public final BalancesWelmeTiaBinding balancesWelmeTia;

    public HorBalancesMenuBinding(@NonNull FrameLayout rootView, @NonNull BalancesWelmeTiaBinding balancesWelmeTia) {
        this.rootView = rootView;
        this.balancesWelmeTia = balancesWelmeTia;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorBalancesMenuBinding bind(@NonNull View view) {
        int id = R.id.balancesWelmeTia;
        View balancesWelmeTia = ViewBindings.findChildViewById(view, id);
        // A missing child leads to the NullPointerException below, which names the id that was
        // looked up. The FrameLayout cast throws ClassCastException if the view has another type.
        if (balancesWelmeTia != null) {
            return new HorBalancesMenuBinding((FrameLayout) view, BalancesWelmeTiaBinding.bind(balancesWelmeTia));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
