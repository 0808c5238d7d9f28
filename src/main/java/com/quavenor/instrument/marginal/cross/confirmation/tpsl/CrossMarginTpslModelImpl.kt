package com.quavenor.instrument.marginal.cross.confirmation.tpsl

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.Optional
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.tpsl.hor.TpslData
import com.quavenor.tpsl.hor.TpslLimitData
import io.reactivex.functions.BiFunction
import margin.MarginProvider

/**
 * The take profit and stop loss of a deal on the cross-margin confirmation: from the instrument,
 * the limits the user set and the deal's price it keeps the take-profit row ([profitState]) and the
 * stop-loss row ([lossState]). [isCross] is true while the deal is a cross-margin one.
 */
class CrossMarginTpslModelImpl(
    val marginProvider: MarginProvider,
    val isCross: Boolean = true,
) {
    /** The take-profit row as last worked out. */
    val profitState = MutableLiveData<LimitState>()

    /** The stop-loss row as last worked out. */
    val lossState = MutableLiveData<LimitState>()

    /** The row of one [limit] (null when not set) of a deal on [instrument] at [price]. */
    fun buildState(isCross: Boolean, instrument: InstrumentMapper, limit: TpslLimitData?, price: Double?): LimitState =
        LimitState(isCross, instrument.asset, limit, price)

    /** One limit's row: the [limit] set (null when none is) on [asset], for a deal at [price]. */
    data class LimitState(
        val isCross: Boolean,
        val asset: MarginAsset,
        val limit: TpslLimitData?,
        val price: Double?,
    ) {
        /** Whether the limit is set. */
        val isSet: Boolean
            get() = limit != null
    }

    /** The two limits of a request: take profit and stop loss, null where unset. */
    data class Limits(val profitLimit: TpslLimitData?, val lossLimit: TpslLimitData?)

    /** What the rows are worked out from: the instrument (with its asset as now), the limits and the deal's price. */
    data class TpslRequest(val instrument: InstrumentMapper, val tpsl: Limits, val price: Double?)

    /**
     * Joins the margin of the deal and the asset as it changes into a [TpslRequest] for
     * [instrument], the limits in [tpsl] and the pending price in [price] (empty for a deal at the
     * market price).
     */
    class TpslCombiner(
        private val instrument: InstrumentMapper,
        private val tpsl: TpslData,
        private val price: Optional<*>,
    ) : BiFunction<Any, MarginAsset, TpslRequest> {
        override fun apply(margin: Any, asset: MarginAsset): TpslRequest = TpslRequest(
            instrument.copy(asset = asset),
            Limits(tpsl.takeProfit, tpsl.stopLoss),
            (price.value as Number?)?.toDouble(),
        )
    }
}
