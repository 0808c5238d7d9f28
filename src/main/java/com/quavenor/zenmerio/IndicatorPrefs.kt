package com.quavenor.zenmerio

import com.quavenor.core.data.prefs.Prefs
import io.reactivex.processors.BehaviorProcessor

/**
 * The user's favourite chart indicators: the list now ([indicators], the latest kept for new
 * subscribers) and the store it is saved in, under "uids" as the indicators' ids joined by "|".
 */
object IndicatorPrefs {
    val prefs: Prefs = Prefs.get("indicator_prefs")

    /** The same store as [prefs]. */
    val preferences: Prefs get() = prefs

    val indicators: BehaviorProcessor<List<*>> = BehaviorProcessor.create()

    /** The same processor as [indicators]. */
    fun indicatorsSubject(): BehaviorProcessor<List<*>> = indicators
}
