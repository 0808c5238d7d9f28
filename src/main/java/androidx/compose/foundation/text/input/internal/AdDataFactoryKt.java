/*
 * Static factory returning a new, empty AdData.Builder for the caller to fill.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.common.AdData;

public final class AdDataFactoryKt {
    public static final AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }
}
