package com.quavenor.push

import io.reactivex.Completable
import io.reactivex.processors.BehaviorProcessor

/** Whether a token is waiting to be sent to the server. */
class PushRepository {
    private val pending = BehaviorProcessor.createDefault(false)

    fun setPending(isPending: Boolean): Completable = Completable.fromAction { pending.onNext(isPending) }
}
