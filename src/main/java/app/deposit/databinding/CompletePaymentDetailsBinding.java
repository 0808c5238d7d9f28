/*
 * Inflates or wraps the payment-details layout and hands out its root LinearLayout and its three
 * TextViews. Both inflate overloads end in bind, which looks up each child by id in turn and
 * throws if one is missing, so a binding always holds all three views.
 */
package app.deposit.databinding;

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
 * View binding of complete_payment_details.xml: its root and the child views that its users read.
 */
public final class CompletePaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public CompletePaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompletePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added to parent only when asked, so
        // bind always receives the layout's own root; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.complete_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompletePaymentDetailsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Any missing child breaks out of this block to the throw below, skipping the constructor;
        // the lookups run firstText, secondText, thirdText, so the first missing one is reported.
        found: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break found;
            }
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break found;
            }
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break found;
            }
            // The cast requires the bound view to be the layout's root LinearLayout; any other
            // view type throws ClassCastException.
            return new CompletePaymentDetailsBinding((LinearLayout) view, firstText, secondText, thirdText);
        }
        // id still holds the lookup that failed, so if only secondText is absent the message names
        // the resource of R.id.secondText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
