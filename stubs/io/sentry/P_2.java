// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// Shrunk interface: the serializer.
package io.sentry;

import java.io.IOException;
import java.io.Writer;

public interface P_2 {
    void f(O0_2 session, Writer writer) throws IOException;
}
