// Stand-in for the iProov SDK (identity check service) class com.iproov.sdk.super_.case_, written
// from the app's calls: no face scan is ever run or sent.
package com.iproov.sdk.super_;

public class case_ {
    /** Runs the SDK's deferred step for this session; the stand-in session has none. */
    public static void v(case_ session) {
    }

    /** Asks for the permissions the session needs; the stand-in session needs none. */
    public static void u(case_ session) {
    }

    /** Hands an SDK event to the session; the stand-in session does nothing with it. */
    public static void z(case_ session, byte_ event) {
    }

    /** Hands an SDK event to the session; the stand-in session does nothing with it. */
    public static void t(case_ session, byte_ event) {
    }
}
