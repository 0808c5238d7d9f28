/*
 * Reads the OrderInfo stored under "arg.orderInfo" with the class-typed getParcelable overload,
 * yielding null when the key is absent.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;

import com.quavenor.core.data.model.OrderInfo;

public final class OrderInfoBundleKt {
    public static final Object getOrderInfoFromBundle(Bundle bundle) {
        return bundle.getParcelable("arg.orderInfo", OrderInfo.class);
    }
}
