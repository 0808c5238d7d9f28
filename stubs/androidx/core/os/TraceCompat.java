// Stand-in for androidx.core:core's TraceCompat (not served here), which Lottie uses.
package androidx.core.os;

import android.os.Trace;

/** Marks sections in the system trace. */
public final class TraceCompat {
    private TraceCompat() {
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
