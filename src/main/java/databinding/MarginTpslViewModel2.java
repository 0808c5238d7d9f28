package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of a deal panel's sell button ({@link #btnSell}) and its label ({@link #btnSellLabel}). */
public final class MarginTpslViewModel2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View btnSell;

    @NonNull
    public final View btnSellLabel;

    public MarginTpslViewModel2(@NonNull View rootView, @NonNull View btnSell, @NonNull View btnSellLabel) {
        this.rootView = rootView;
        this.btnSell = btnSell;
        this.btnSellLabel = btnSellLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
