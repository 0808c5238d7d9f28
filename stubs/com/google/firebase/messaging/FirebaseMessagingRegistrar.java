// Stand-in for Firebase Cloud Messaging's component registrar (push service SDK).
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebaseMessagingRegistrar {
    /** Component factory body: the messaging instance. */
    public static Object a(Qualified<?> transportQualifier, ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
