package com.quavenor.zenmerio

import io.reactivex.processors.PublishProcessor

/** The chart's indicator events: whatever is posted to [events] goes to its current subscribers. */
object CandleMapper {

    @JvmStatic
    val events: PublishProcessor<KeyboardUtils> = PublishProcessor.create()
}
