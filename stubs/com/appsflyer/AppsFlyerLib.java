// Stand-in for the AppsFlyer SDK (analytics service SDK): it records and sends nothing.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
    }

    public void setCurrencyCode(String currencyCode) {
    }

    public void setCustomerUserId(String id) {
    }

    /** No AppsFlyer id exists without the SDK: an empty string. */
    public String getAppsFlyerUID(Context context) {
        return "";
    }
}
