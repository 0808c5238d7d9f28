/*
 * Binds a layout that is a single RecyclerView. inflate creates it and bind only casts the root;
 * no children are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of cashout_currency_list.xml: its root and the child views that its users read.
 */
public final class CashoutCurrencyListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    public CashoutCurrencyListBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashoutCurrencyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. The root joins it only through
        // addView below, when attachToParent is set.
        View root = inflater.inflate(R.layout.cashout_currency_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashoutCurrencyListBinding bind(@NonNull View view) {
        {
            // A root that is not a RecyclerView throws ClassCastException; there is no
            // missing-view case.
            return new CashoutCurrencyListBinding((RecyclerView) view);
        }
    }
}
