// Stand-in for a shrunk class of the LINE SDK for Android (not served here): its address helpers, written from the
// app's calls.
package io;

import android.net.Uri;

public final class c_2 {
    private c_2() {
    }

    /** {@code base} with each of {@code paths} appended as a path segment, in order. */
    public static Uri c(Uri base, String[] paths) {
        Uri.Builder builder = base.buildUpon();
        for (String path : paths) {
            builder.appendEncodedPath(path);
        }
        return builder.build();
    }
}
