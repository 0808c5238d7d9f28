package com.quavenor.push

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import pushdata.PushToken

/**
 * This device's messaging token as the messaging service hands it out. [observeToken] replays the
 * latest one; its [PushToken.isUpdated] tells whether the server still has to be told of it.
 */
class PushTokenProvider(private val messaging: () -> FirebaseMessaging = { FirebaseMessaging.getInstance() }) {
    private val tokens = BehaviorProcessor.create<PushToken>()

    /** The latest token and each later one. */
    fun observeToken(): Flowable<PushToken> = tokens

    /** Asks the messaging service for its token and publishes it; marked updated when it is new. */
    fun requestToken(): Completable = fetch().flatMapCompletable { token -> Completable.fromAction { onNewToken(token) } }

    /** Publishes [token], handed out by the messaging service; marked updated when it is new or still unsent. */
    fun onNewToken(token: String) {
        val current = tokens.value
        tokens.onNext(PushToken(token, current == null || current.isUpdated || current.token != token))
    }

    /**
     * Publishes the current token again with [synced] telling whether the server knows it (true:
     * no longer marked updated). With no token yet, asks the messaging service first.
     */
    fun sync(synced: Boolean): Completable = Completable.defer {
        val current = tokens.value
        if (current == null) {
            fetch().flatMapCompletable { token -> Completable.fromAction { tokens.onNext(PushToken(token, !synced)) } }
        } else {
            Completable.fromAction { tokens.onNext(PushToken(current.token, !synced)) }
        }
    }

    private fun fetch(): Single<String> = Single.create { emitter ->
        messaging().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
