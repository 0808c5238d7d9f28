// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: a span.
package io.sentry;

public class Q_2 {
}
