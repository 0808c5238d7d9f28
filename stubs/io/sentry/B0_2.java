// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: a trace propagation context.
package io.sentry;

public class B0_2 {
}
