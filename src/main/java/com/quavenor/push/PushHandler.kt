package com.quavenor.push

import com.quavenor.push.data.PushMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import push.PushActionMapper
import push.PushMessageMapper
import pushdata.PushPayload

/**
 * Handles the pushes that arrive: [mapper] parses each one, and what it yields is passed on to the
 * observers of [payloads]. A push the mapper yields nothing for is dropped.
 */
class PushHandler(
    private val mapper: PushMessageMapper = PushActionMapper(),
) {
    private val processor = PublishProcessor.create<PushPayload>()

    /** The parsed pushes, from the moment of subscription on. */
    fun payloads(): Flowable<PushPayload> = processor

    /** Parses [message] and passes its payload on; completes once that is done. */
    fun handle(message: PushMessage): Completable =
        mapper.parse(message).doOnSuccess { synchronized(processor) { processor.onNext(it) } }.ignoreElement()
}
