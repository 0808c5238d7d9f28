// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk interface: a JSON object writer.
package io.sentry;

import java.io.IOException;

public interface c0_2 {
    /** Writes a member name. */
    c0_2 c(String name) throws IOException;

    /** Writes a value. */
    c0_2 e(G_2 logger, Object value) throws IOException;
}
