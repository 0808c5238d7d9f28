// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk class: holds the charset envelopes are written in.
package io.sentry;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class j1_2 {
    public static final Charset d = StandardCharsets.UTF_8;

    private j1_2() {
    }

    /** A list of items. */
    public interface a_2 {
        List<?> a();
    }
}
