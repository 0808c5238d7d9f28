// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: an envelope item's source; it holds no data here.
package io.sentry;

public class a0_2 {
    public Object m() {
        return null;
    }

    public Object H() {
        return null;
    }
}
