// Stand-in for the iProov SDK (identity check service) class com.iproov.sdk.long_.if__2, written
// from the app's calls: no face scan is ever run or sent.
package com.iproov.sdk.long_;

public class if__2 {
    /** The SDK's callback for when the scan needs the camera permission. */
    public interface do_ {
        void askForPermissions();
    }

    /** Runs the SDK's pending step for this scan; the stand-in scan has none. */
    public static void c(if__2 scan) {
    }
}
