package com.quavenor.push

import io.reactivex.Completable

/** Updates this device's token: flags it as waiting to be sent, then asks the service for it. */
class TokenManager(private val tokenProvider: PushTokenProvider, private val pushRepository: PushRepository) {
    fun updateToken(): Completable = pushRepository.setPending(true).andThen(tokenProvider.requestToken())
}
