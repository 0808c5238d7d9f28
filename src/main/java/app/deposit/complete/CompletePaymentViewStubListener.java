/*
 * Inflate callback for a ViewStub on the payment completion screen. Once the stub inflates, it
 * finds three required TextViews inside the inflated layout and wraps them, with the root
 * LinearLayout, in a CompletePaymentDetailsBinding. It then stores that binding on the fragment.
 */
package app.deposit.complete;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.deposit.databinding.CompletePaymentDetailsBinding;

import com.quavenor.deposit.complete.CompletePaymentDarkFragment;

public final class CompletePaymentViewStubListener implements ViewStub.OnInflateListener {
    public final CompletePaymentDarkFragment fragment;

    public CompletePaymentViewStubListener(CompletePaymentDarkFragment completePaymentDarkFragment) {
        this.fragment = completePaymentDarkFragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        CompletePaymentDarkFragment.Companion companion = CompletePaymentDarkFragment.Companion;
        // i holds the id of the view looked up last, reported if it is missing
        int i = 2131427878;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427878);
        if (textView != null) {
            i = 2131427882;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131427882);
            if (textView2 != null) {
                i = 2131428283;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131428283);
                if (textView3 != null) {
                    // The inflated root is cast to LinearLayout, so the stub's layout must have
                    // one at its top.
                    CompletePaymentDetailsBinding binding = new CompletePaymentDetailsBinding((LinearLayout) view, textView, textView2, textView3);
                    // The binding is assigned only after all three views are found, so a partial
                    // binding is never stored.
                    this.fragment.detailsBinding = binding;
                    return;
                }
            }
        }
        // Reached when any lookup returns null. The message carries the resource name of that id,
        // and the fragment's field is left untouched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
