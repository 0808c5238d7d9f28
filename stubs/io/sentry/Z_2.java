// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: an envelope item.
package io.sentry;

public class Z_2 {
    /** Supplies the item's data lazily. */
    public interface b_2 {
        Object b();
    }
}
