package com.quavenor.core.rx

import Ao.Mapper
import Ce.RetryDelayHandler
import vo.Flowable
import java.util.concurrent.TimeUnit

class RetryDelayFunction(
    val delay: Long,
    val unit: TimeUnit
) : Mapper<Flowable<Throwable>, Flowable<*>> {
    /**
     * Every upstream error goes to a handler that reads delay, measured in unit.
     */
    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        return errors
            .flatMap(RetryDelayHandler(this, 12), Flowable.BUFFER_SIZE, Flowable.BUFFER_SIZE)
    }
}
