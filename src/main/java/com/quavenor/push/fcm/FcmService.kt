package com.quavenor.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.push.PushManager
import push.PushManagerProvider
import push2.PushTask

/**
 * The messaging service: each push is passed to the app's [PushManager] (the application is its
 * [PushManagerProvider]).
 */
class FcmService : FirebaseMessagingService() {

    val pushManager: PushManager
        get() = (application as PushManagerProvider).getPushManager()

    /** Runs the push's task ([PushTask]), which hands it to the [pushManager]. */
    override fun onMessageReceived(message: RemoteMessage) {
        PushTask(this, message, 0).run()
    }

    /** A new token of this device: the [pushManager] sends it to the server. */
    override fun onNewToken(token: String) {
        pushManager.onNewToken(token)
    }

    companion object {
        @JvmField
        val TAG: String = FcmService::class.java.simpleName
    }
}
