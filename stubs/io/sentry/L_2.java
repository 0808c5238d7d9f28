// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk interface: the current scope.
package io.sentry;

public interface L_2 {
    /** The current transaction, if any. */
    Object f();

    /** The current session, if any. */
    O0_2 r();

    /** Sets the transaction name. */
    void t(String transaction);

    /** Runs the callback with the scope's transaction. */
    void w(Object callback);

    /** Sets the propagation context. */
    void y(B0_2 context);
}
