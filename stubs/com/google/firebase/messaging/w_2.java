// Stand-in for a shrunk class of Firebase Cloud Messaging: its message analytics (sends nothing).
package com.google.firebase.messaging;

import android.content.Intent;

public final class w_2 {
    private w_2() {
    }

    public static void b(Intent intent) {
    }
}
