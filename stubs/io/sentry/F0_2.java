// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk interface: a callback run with the current scope.
package io.sentry;

public interface F0_2 {
    void c(L_2 scope);
}
