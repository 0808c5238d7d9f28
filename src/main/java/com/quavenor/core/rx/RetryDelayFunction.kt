package com.quavenor.core.rx

import io.reactivex.functions.Function
import Ce.RetryDelayHandler
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class RetryDelayFunction(
    val delay: Long,
    val unit: TimeUnit
) : Function<Flowable<Throwable>, Flowable<*>> {

    /** A delay of [seconds] seconds. */
    constructor(seconds: Int) : this(seconds.toLong(), TimeUnit.SECONDS)

    /**
     * Whether [state], a network state, lets a retry go ahead: the device is online (true). The
     * retries that wait for the network map its states with this.
     */
    fun invoke(state: Any?): Any? = state == true

    /**
     * Every upstream error goes to a handler that reads delay, measured in unit.
     */
    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        return errors
            .flatMap(RetryDelayHandler(this, 12), false, Flowable.bufferSize(), Flowable.bufferSize())
    }
}
