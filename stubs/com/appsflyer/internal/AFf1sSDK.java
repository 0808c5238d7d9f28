// Stand-in for a shrunk class of the AppsFlyer SDK (analytics service SDK).
package com.appsflyer.internal;

public interface AFf1sSDK {
    void onRemoteConfigUpdateFinished(AFf1qSDK remoteConfig);
}
