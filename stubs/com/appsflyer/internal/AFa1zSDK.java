// Stand-in for a shrunk class of the AppsFlyer SDK (analytics service SDK): does nothing.
package com.appsflyer.internal;

public final class AFa1zSDK {
    public static void a(AFa1zSDK self, AFf1qSDK remoteConfig) {
    }

    public static void e(AFa1zSDK self) {
    }

    public static void g(AFa1zSDK self, boolean isInMultiWindowMode) {
    }
}
