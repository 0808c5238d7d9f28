// Stand-in for a shrunk class of the AppsFlyer SDK (analytics service SDK).
package com.appsflyer.internal;

public final class AFc1bSDK {
    public interface AFa1vSDK {
        void onConfigurationChanged(boolean isInMultiWindowMode);
    }
}
