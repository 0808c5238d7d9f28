// Stand-in for Firebase Cloud Messaging's RemoteMessage (push service SDK; none arrive here).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
