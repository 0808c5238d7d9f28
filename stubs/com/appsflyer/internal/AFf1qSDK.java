// Stand-in for a shrunk class of the AppsFlyer SDK (analytics service SDK): its remote config.
package com.appsflyer.internal;

public final class AFf1qSDK {
}
