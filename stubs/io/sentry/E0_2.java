// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: the scope.
package io.sentry;

public class E0_2 {
    /** Receives the scope's propagation context. */
    public interface a_2 {
        void a(B0_2 context);
    }
}
