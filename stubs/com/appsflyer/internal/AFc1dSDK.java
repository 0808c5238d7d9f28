// Stand-in for a shrunk class of the AppsFlyer SDK (analytics service SDK): does nothing.
package com.appsflyer.internal;

public final class AFc1dSDK {
    public static void d(AFc1dSDK self) {
    }
}
