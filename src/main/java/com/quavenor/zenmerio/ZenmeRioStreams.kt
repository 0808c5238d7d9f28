package com.quavenor.zenmerio

import com.quavenor.core.microservices.techinstruments.response.Template
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** The changes that the chart templates list follows after its first load. */
object ZenmeRioStreams {

    /** The indicators stored under a key, each time they change ([ChartIndicatorManager.changes]). */
    val libraryChanges: Flowable<IndicatorsUpdate>
        get() = ChartIndicatorManager.changes

    /** The user's chart templates, each time the list is saved again; the template screens post them here. */
    val templateChanges: PublishProcessor<List<Template>> = PublishProcessor.create()
}
