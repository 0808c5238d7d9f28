/*
 * Binds a row whose root is itself the currency title. No child lookup is done, so bind never
 * fails on a missing id, only on a root of the wrong type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of cashout_currency_item.xml: its root and the child views that its users read.
 */
public final class CashoutCurrencyItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView cashoutCurrencyTitle;

    public CashoutCurrencyItemBinding(@NonNull TextView rootView, @NonNull TextView cashoutCurrencyTitle) {
        this.rootView = rootView;
        this.cashoutCurrencyTitle = cashoutCurrencyTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashoutCurrencyItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cashout_currency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashoutCurrencyItemBinding bind(@NonNull View view) {
        {
            // The title and the root are the same TextView. A root of another type throws
            // ClassCastException here, where a missing child would throw the NullPointerException
            // in the other bindings.
            TextView cashoutCurrencyTitle = (TextView) view;
            return new CashoutCurrencyItemBinding((TextView) view, cashoutCurrencyTitle);
        }
    }
}
