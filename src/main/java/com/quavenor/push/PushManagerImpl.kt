package com.quavenor.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.push.data.PushMessage
import io.reactivex.Flowable
import logging.Logger2
import pushdata.PushPayload

/**
 * The app's [PushManager]. [pushHandler] handles the pushes that arrive; [tokenProvider] (also
 * [pushTokens]) holds this device's messaging token, [tokenRepository] the one the server has,
 * [pushRepository] whether one waits to be sent, and [tokenManager] asks for it again.
 */
class PushManagerImpl(
    @JvmField val pushHandler: PushHandler = PushHandler(),
    @JvmField val tokenProvider: PushTokenProvider = PushTokenProvider(),
    @JvmField val tokenRepository: PushTokenRepository = PushTokenRepository(),
    @JvmField val pushRepository: PushRepository = PushRepository(),
) : PushManager {

    /** Where a new token is asked for. */
    @JvmField
    val pushTokens: PushTokenProvider = tokenProvider

    @JvmField
    val tokenManager: TokenManager = TokenManager(tokenProvider, pushRepository)

    /** Hands the push to [pushHandler] on the io scheduler; a failure is logged. */
    override fun handleMessage(context: Context, message: RemoteMessage) {
        pushHandler.handle(PushMessage(message.messageId, message.data))
            .subscribeOn(RxSchedulers.io)
            .subscribe({}, { Logger2.error(TAG, "Unable to handle push", it) })
    }

    override fun payloads(): Flowable<PushPayload> = pushHandler.payloads()

    companion object {
        @JvmField
        val TAG: String = PushManagerImpl::class.java.simpleName
    }
}
