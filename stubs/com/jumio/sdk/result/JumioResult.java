// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
// No check is ever made, so no result is a success.
package com.jumio.sdk.result;

public class JumioResult {
    public boolean isSuccess() {
        return false;
    }
}
