package com.quavenor.portfolio.data.calculation

import android.util.SparseArray
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import io.reactivex.functions.Function3

/**
 * The portfolio's calculations: [byGroup] holds the whole portfolio (0), the options and other
 * summaries (1, 2) and one group per instrument kind (3..10); [byAsset] holds one per asset,
 * instrument type and direction.
 */
class Calculations {

    val byGroup = SparseArray<Calculation>().apply {
        for (group in 0 until GROUP_COUNT) put(group, Calculation())
    }

    val byAsset = HashMap<Key, Calculation>()

    /** The key of an asset's calculation. */
    data class Key(val activeId: Int, val instrumentType: InstrumentType, val dir: Any?) {
        /** Keys are not pooled, because a key may stay in [byAsset]; this does nothing. */
        fun recycle() = Unit
    }

    /**
     * Works the figures out again for each combination of the latest assets, account currency and
     * open positions, and emits those positions each time. Every figure is zeroed first; then each
     * position whose asset is known adds its pnl, invested amount and overnight fee to its asset
     * (by asset id, instrument type and direction), its instrument group, its summary (1 options,
     * 2 the rest) and the whole portfolio (0).
     */
    fun calculate(
        assets: Flowable<Map<Int, Asset>>,
        currency: Flowable<Currency>,
        positions: Flowable<List<Position>>,
    ): Flowable<List<Position>> =
        Flowable.combineLatest(assets, currency, positions, Function3 { assetMap, _, list ->
            synchronized(this) {
                for (i in 0 until byGroup.size()) byGroup.valueAt(i).update(InstrumentType.UNKNOWN, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false, false)
                for (calculation in byAsset.values) calculation.update(calculation.instrumentType, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false, false)
                for (position in list) {
                    if (assetMap[position.activeId()] == null) continue
                    val type = position.instrumentType
                    val figures = Calculation().apply {
                        update(type, position.pnl(), 0.0, position.investment(), 0.0, position.swap(), 0.0, false, false)
                    }
                    byAsset.getOrPut(obtainKey(position.activeId(), type, position.isLong())) {
                        Calculation().apply { update(type, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false, false) }
                    }.add(figures)
                    groupOf(type).takeIf { it != 0 }?.let { byGroup.get(it).add(figures) }
                    byGroup.get(summaryOf(type)).add(figures)
                    byGroup.get(0).add(figures)
                }
            }
            list
        })

    companion object {
        const val GROUP_COUNT = 11

        /** The instrument group of [type]: 3 binary, 4 cfd, 5 forex, 6 crypto, 7 digital, 8 fx, 9 blitz, 10 trailing. */
        private fun groupOf(type: InstrumentType): Int = when (type) {
            InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT -> 3
            InstrumentType.DIGITAL_INSTRUMENT -> 7
            InstrumentType.FX_INSTRUMENT -> 8
            InstrumentType.FOREX_INSTRUMENT, InstrumentType.MARGIN_FOREX_INSTRUMENT -> 5
            InstrumentType.CFD_INSTRUMENT, InstrumentType.MARGIN_CFD_INSTRUMENT -> 4
            InstrumentType.CRYPTO_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> 6
            InstrumentType.BLITZ_INSTRUMENT -> 9
            InstrumentType.TRAILING_INSTRUMENT -> 10
            else -> 0
        }

        /** The summary of [type]: 1 for options, 2 for the rest. */
        private fun summaryOf(type: InstrumentType): Int = when (type) {
            InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT,
            InstrumentType.DIGITAL_INSTRUMENT, InstrumentType.FX_INSTRUMENT -> 1
            else -> 2
        }

        @JvmStatic
        fun obtainKey(activeId: Int, instrumentType: InstrumentType, dir: Any?): Key = Key(activeId, instrumentType, dir)
    }
}
