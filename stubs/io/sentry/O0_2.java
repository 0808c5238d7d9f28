// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: a session.
package io.sentry;

import java.util.Date;

public class O0_2 {
    /** When the session started. */
    public Date a;
}
