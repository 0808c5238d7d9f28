/*
 * Binds a root ConstraintLayout and two of its children, both kept as plain View. inflate builds
 * the layout and passes it to bind. bind looks for cashoutCurrencyInput and then btnSecond, and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of cashout_fragment.xml: its root and the child views that its users read.
 */
public final class CashoutFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a bare View, so callers must cast it themselves to use anything beyond View.
     */
    @NonNull
    public final View cashoutCurrencyInput;

    /** The offer's second button: a deposit by another method than those offered. */
    @NonNull
    public final View btnSecond;

    public CashoutFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View cashoutCurrencyInput,
                                  @NonNull View btnSecond) {
        this.rootView = rootView;
        this.cashoutCurrencyInput = cashoutCurrencyInput;
        this.btnSecond = btnSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashoutFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cashout_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashoutFragmentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The block is left by break at the first missing child; leaving it that way reaches the
        // throw below.
        found: {
            id = R.id.cashoutCurrencyInput;
            View cashoutCurrencyInput = ViewBindings.findChildViewById(view, id);
            if (cashoutCurrencyInput == null) {
                break found;
            }
            id = R.id.btnSecond;
            View btnSecond = ViewBindings.findChildViewById(view, id);
            if (btnSecond == null) {
                break found;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new CashoutFragmentBinding((ConstraintLayout) view, cashoutCurrencyInput, btnSecond);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
