package com.quavenor.push

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Whether a token is waiting to be sent to the server. */
class PushRepository {
    private val pending = BehaviorProcessor.createDefault(false)

    /** The pending flag now and after each change. */
    fun observePending(): Flowable<Boolean> = pending

    fun setPending(isPending: Boolean): Completable = Completable.fromAction { pending.onNext(isPending) }
}
