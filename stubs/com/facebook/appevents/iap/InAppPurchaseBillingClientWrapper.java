// Stand-in for the Facebook SDK's in-app purchase logging wrapper (service SDK): it queries and
// logs no purchases.
package com.facebook.appevents.iap;

import java.util.ArrayList;
import java.util.List;

public final class InAppPurchaseBillingClientWrapper {
    /** Product types whose purchase history is asked for. */
    public final List<String> r = new ArrayList<>();

    /** Queries the purchase history of the given types, then runs the callback; here it finds none. */
    public void d(List<String> productTypes, Object queryPurchaseHistoryRunnable) {
    }
}
