/*
 * Gathers, for one margin asset and instrument id, the streams the quantity keyboard reads. These
 * are the asset's margin calculations and limits, the quantity manager's active state and
 * quantity, and streams built from them. The leverage stream follows margin instruments for the
 * id. The lot-size stream pairs the latest leverage with the latest quantity.
 */
package com.quavenor.instrument.quantitytools

import Ce.createLeverageStream
import Ce.observeInstrumentsForAsset
import Bc.ClickAndApplyAdapter
import Fi.StateActionDispatcher
import Fi.UiActionDispatcher
import Ce.FunctionPredicateAdapter

import androidx.compose.runtime.internal.StabilityInferred

import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.MarginInstrument
import com.quavenor.margin.calculations.MarginCalculations

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.util.UUID

import k9.MarginLimits
import w6.MarginLeverageStreamFactory

@StabilityInferred(parameters = 0)
class QuantityStreams(
    val asset: MarginAsset,
    instrumentId: UUID,
    val leverageStreamFactory: MarginLeverageStreamFactory
) {

    val quantityManager = QuantityManagerImpl

    val quantityActive = quantityManager.getActiveState()

    val marginCalculations: MarginCalculations = MarginCalculations.get(asset.instrumentType)

    val limits: MarginLimits = MarginCalculations.getLimits(asset)

    /**
     * The filter and cast keep only MarginInstrument values; switchMap drops the previous
     * instrument's leverage stream each time a new instrument arrives.
     */
    private val leverageStream = RxExt.replayShared(
        InstrumentManager
            .observeInstrumentsForAsset(instrumentId, asset)
            .filter { it is MarginInstrument }
            .cast(MarginInstrument::class.java)
    )
        .switchMap { leverageStreamFactory.createLeverageStream(it) }

    val quantityStream = RxExt.replayShared(quantityManager.streamFor(asset))

    val leverageSwitch = RxExt.replayShared(
        quantityStream.switchMap(FunctionPredicateAdapter(StateActionDispatcher(this, 15)))
    )

    /**
     * combineLatest emits nothing until both the leverage and the quantity have a value, then
     * emits again on each change of either.
     */
    val lotSizeStream = RxExt.replayShared(
        Flowable.combineLatest(leverageStream, quantityStream, BiFunction { t1, t2 -> t1 to t2 })
            .switchMap(ClickAndApplyAdapter(UiActionDispatcher(this, 16)))
    )
}
