package com.quavenor.zenmerio

import com.google.gson.JsonObject
import com.quavenor.zenmerio.model.indicator.AdditionalScriptedIndicator
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.model.indicator.constructor.Constructor
import io.reactivex.Flowable
import io.reactivex.Single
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

    /**
     * A new indicator of the chart made from [template] with the input values [params], shown,
     * under an id one above the highest of the indicators kept ([ChartIndicatorManager.state]).
     */
    @JvmStatic
    fun createIndicator(template: IndicatorV2, params: JsonObject): ChartIndicator? {
        val ids = ChartIndicatorManager.state.values.flatten().filterIsInstance<ChartIndicator>().map { it.id }
        return ChartIndicator(template.meta, (ids.maxOrNull() ?: 0) + 1, false, params)
    }

    /** This factory, for the callers that pass it to [create]. */
    @JvmStatic
    val instance: ChartIndicatorFactory get() = this

    /**
     * What the settings screen of [indicator] edits, under its shown name. The inputs are those
     * the chart gives for the indicator; none are known here, so the groups and values are empty.
     */
    @JvmStatic
    fun create(factory: ChartIndicatorFactory, indicator: MetaIndicator): Single<Constructor> =
        Single.fromCallable { Constructor(indicator, indicator.displayName(), emptyArray(), emptyArray()) }
}
