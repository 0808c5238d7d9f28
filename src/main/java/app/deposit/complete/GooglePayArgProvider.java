/*
 * Function0 that, on each call, reads the boolean "ARG_IS_GOOGLE_PAY" from the fragment's
 * arguments and returns it boxed. Bundle.getBoolean gives false when the key is absent.
 */
package app.deposit.complete;

import app.lambda.FragmentUtils;

import com.quavenor.deposit.complete.CompletePaymentDarkFragment;

import kotlin.jvm.functions.Function0;

public final class GooglePayArgProvider implements Function0 {

    public final CompletePaymentDarkFragment fragment;

    public GooglePayArgProvider(CompletePaymentDarkFragment completePaymentDarkFragment) {
        this.fragment = completePaymentDarkFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CompletePaymentDarkFragment.Companion companion = CompletePaymentDarkFragment.Companion;
        return Boolean.valueOf(FragmentUtils.requireArgs(this.fragment).getBoolean("ARG_IS_GOOGLE_PAY"));
    }
}
