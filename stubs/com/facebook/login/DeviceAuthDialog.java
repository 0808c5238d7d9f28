// Stand-in for the Facebook SDK's device login dialog (sign-in SDK; no one is ever signed in).
package com.facebook.login;

public class DeviceAuthDialog {
    /** Ends the device login as cancelled. */
    public void p0() {
    }
}
