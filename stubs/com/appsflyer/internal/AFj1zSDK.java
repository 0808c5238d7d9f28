// Stand-in for a shrunk class of the AppsFlyer SDK (analytics service SDK): its task runner; the
// given work is run at once.
package com.appsflyer.internal;

public final class AFj1zSDK {
    public static void c(AFj1zSDK self, Runnable work) {
        work.run();
    }

    public static void f(AFj1zSDK self, Runnable work) {
        work.run();
    }
}
