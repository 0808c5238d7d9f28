// Stand-in for the iProov SDK (identity check service) class com.iproov.sdk.super_.case_, written
// from the app's calls: no face scan is ever run or sent.
package com.iproov.sdk.super_;

public class case_ {
    /** Runs the SDK's deferred step for this session; the stand-in session has none. */
    public static void v(case_ session) {
    }
}
