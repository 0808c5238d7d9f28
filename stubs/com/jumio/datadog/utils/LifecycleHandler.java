// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.datadog.utils;

public class LifecycleHandler {
    public static void b(Object activity, LifecycleHandler handler) {
    }
}
