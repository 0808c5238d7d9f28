// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: a user.
package io.sentry.protocol;

public class x_2 {
}
