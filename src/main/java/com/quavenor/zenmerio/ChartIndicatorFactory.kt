package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.AdditionalScriptedIndicator
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** Where the chart's indicators are told to the screens that show them. */
object ChartIndicatorFactory {

    /** Signalled when the "new" badge of the indicators should be worked out again. */
    @JvmStatic
    val updateNewBadgeProcessor: PublishProcessor<Unit> = PublishProcessor.create()

    /** The indicators stored under a key, each time they change ([ChartIndicatorManager.changes]). */
    @JvmStatic
    fun observeIndicators(): Flowable<IndicatorsUpdate> = ChartIndicatorManager.changes

    /** The source text of a scripted indicator, null when it has none. */
    @JvmStatic
    fun getScript(indicator: AdditionalScriptedIndicator): String? = indicator.script
}
