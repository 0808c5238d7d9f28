/*
 * Implements three callback interfaces over one pair of untyped fields, so which method works
 * depends on what the constructor received. a(result, exception) needs a DropInActivity owner and
 * a DropInResult value, while execute() needs a Q0.i owner and an Iterable value; the wrong
 * pairing throws ClassCastException.
 */
package app.chat.ui;

import com.braintreepayments.api.DropInActivity;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.Q0_2;
import com.quavenor.core.ui.widget.StarBar;

public final class PaymentResultCallback implements StarBar.Callback, S0.a_2.a_3, com.braintreepayments.api.m0_2 {

    public final Object owner;
    public final Object value;

    public PaymentResultCallback(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void a(String result, Exception exception) {
        int requestCode = DropInActivity.g;
        DropInActivity activity = (DropInActivity) this.owner;
        // A non-null result is stored in the DropInResult before that object goes to activity.t.
        // Otherwise a new callback bound to the activity is registered, and then the exception is
        // passed to activity.w.
        if (result != null) {
            DropInResult dropInResult = (DropInResult) this.value;
            dropInResult.a = result;
            activity.t(dropInResult);
        } else {
            Q0_2 viewModel = activity.c;
            com.braintreepayments.api.w0_2 callback = new com.braintreepayments.api.w0_2(activity);
            viewModel.a.c(callback);
            activity.w(exception);
        }
    }

    @Override
    public Object execute() {
        ((Q0.i) owner).c.E((Iterable) value);
        return null;
    }
}
