package com.quavenor.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Flowable
import pushdata.PushPayload

/** Receives the pushes that the messaging service is handed. */
interface PushManager {

    /** Handles one push that arrived at [context] (the messaging service). */
    fun handleMessage(context: Context, message: RemoteMessage)

    /** The pushes handled from the moment of subscription on, parsed. */
    fun payloads(): Flowable<PushPayload>

    /** The messaging service handed out [token], this device's new push address. */
    fun onNewToken(token: String)
}
