package com.quavenor.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.core.rx.RxSchedulers
import app.callbacks5.IndexedPortfolioConsumer
import app.callbacks5.ObservedActionHandler
import com.quavenor.core.util.Optional
import com.quavenor.push.data.PushMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2
import push.MappingFunction
import push.MultiStepMapper
import push2.FeatureActionHandler
import pushdata.PushPayload
import pushdata.PushToken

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

    /** Set while a token is being sent to the server; cleared once the server has it. */
    @JvmField
    val sending = AtomicBoolean(false)

    /**
     * From its creation on, each token marked updated ([MappingFunction] 0) is sent to the server,
     * published as synced and the push topic subscribed ([ObservedActionHandler] 3), then kept as
     * the server's one ([MultiStepMapper] 0). A failure is logged ([FeatureActionHandler] 0, which
     * first-commit [IndexedPortfolioConsumer] kind 4 hands the error) and the next token is sent in turn.
     */
    @JvmField
    val tokenSync: Disposable = tokenProvider.observeToken()
        .map { Optional<PushToken>(it) }
        .filter { MappingFunction(0).invoke(it) as Boolean }
        .map { it.get() }
        .concatMapCompletable { token ->
            sending.set(true)
            (ObservedActionHandler(this, 3).invoke(token) as Completable)
                .andThen(Completable.defer { MultiStepMapper(0, sending, this).invoke(token) as Completable })
                .doOnError { sending.set(false) }
                .doOnError(IndexedPortfolioConsumer(FeatureActionHandler(token.token, 0), 4))
                .onErrorComplete()
        }
        .subscribeOn(RxSchedulers.io)
        .subscribe()

    override fun onNewToken(token: String) = tokenProvider.onNewToken(token)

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
