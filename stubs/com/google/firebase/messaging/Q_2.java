// Stand-in for a shrunk class of Firebase Cloud Messaging (push service SDK): ends the handling
// of a message intent; here there is nothing to release.
package com.google.firebase.messaging;

import android.content.Intent;

public final class Q_2 {
    private Q_2() {
    }

    public static void a(Intent intent) {
    }
}
