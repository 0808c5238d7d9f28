/*
 * Static helpers: one returns a new TrustedBiddingData.Builder, and noOp takes nothing and does
 * nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingFactoryKt {
    public static final TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static final void noOp() {
    }
}
