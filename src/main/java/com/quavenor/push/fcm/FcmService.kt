package com.quavenor.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.push.PushManager
import push.PushManagerProvider

/**
 * The messaging service: each push is passed to the app's [PushManager] (the application is its
 * [PushManagerProvider]).
 */
class FcmService : FirebaseMessagingService() {

    val pushManager: PushManager
        get() = (application as PushManagerProvider).getPushManager()

    override fun onMessageReceived(message: RemoteMessage) {
        pushManager.handleMessage(this, message)
    }

    companion object {
        @JvmField
        val TAG: String = FcmService::class.java.simpleName
    }
}
