package com.quavenor.tournaments.impl.details.screen.root

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** Asks for the details screen's data to be loaded again: each [fire] gives one item to [requests]. */
class ReloadTrigger {
    private val processor = PublishProcessor.create<Unit>().toSerialized()

    /** One item per [fire], from the subscription on. */
    val requests: Flowable<Unit> get() = processor

    fun fire() {
        processor.onNext(Unit)
    }

    /** The same as [fire]. */
    fun emit() = fire()
}
