package com.quavenor.zenmerio

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Provides the chart's indicator catalogue ([ChartIndicator2]) to the screens that pick from it:
 * the catalogue is [publish]ed once loaded, and [stream] gives the latest one first.
 */
object ZenmeRioProvider {

    private val catalogue = BehaviorProcessor.create<ChartIndicator2>()

    /** Makes [library] the catalogue that [stream] gives. */
    @JvmStatic
    fun publish(library: ChartIndicator2) = catalogue.onNext(library)

    /** The catalogue, the latest one first, then each new one; nothing until one is published. */
    @JvmStatic
    fun stream(): Flowable<ChartIndicator2> = catalogue
}
