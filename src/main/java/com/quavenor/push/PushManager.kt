package com.quavenor.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/** Receives the pushes that the messaging service is handed. */
interface PushManager {

    /** Handles one push that arrived at [context] (the messaging service). */
    fun handleMessage(context: Context, message: RemoteMessage)
}
