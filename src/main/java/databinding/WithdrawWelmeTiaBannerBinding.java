/*
 * Binds the WelmeTia banner layout: a LinearLayout root with one text view. inflate creates the
 * views, and bind checks for that single child before wrapping the root. The navigator binding
 * calls bind on the banner it finds, so a banner without its text fails the whole navigator bind.
 */
package databinding;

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
 * View binding of withdraw_welme_tia_banner.xml: its root and the banner's text.
 */
public final class WithdrawWelmeTiaBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView withdrawWelmeTiaText;

    public WithdrawWelmeTiaBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView withdrawWelmeTiaText) {
        this.rootView = rootView;
        this.withdrawWelmeTiaText = withdrawWelmeTiaText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawWelmeTiaBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view the banner's root for bind.
        View root = inflater.inflate(R.layout.withdraw_welme_tia_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawWelmeTiaBannerBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // With a single lookup, the label block only routes a missing text view to the throw
        // below, where id holds R.id.withdrawWelmeTiaText.
        found: {
            id = R.id.withdrawWelmeTiaText;
            TextView withdrawWelmeTiaText = ViewBindings.findChildViewById(view, id);
            if (withdrawWelmeTiaText == null) {
                break found;
            }
            return new WithdrawWelmeTiaBannerBinding((LinearLayout) view, withdrawWelmeTiaText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
