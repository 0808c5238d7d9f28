package com.quavenor.asset_info.conditions

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Flowable

/**
 * Turns the conditions loaded for [asset] at [expiration] on [viewModel]'s screen, paired with the
 * first update of the screen's data, into the stream of the rows to show: the pair of the rows and
 * that update, as the screen's callback posts it (the rows first).
 */
class ConditionsMapper(
    @JvmField val viewModel: ConditionsAssetViewModel,
    @JvmField val asset: Asset,
    @JvmField val expiration: TradingExpiration,
) : (Any?) -> Any? {
    override fun invoke(loaded: Any?): Any? {
        val (conditions, data) = loaded as Pair<*, *>
        return Flowable.just(Pair(conditions as List<*>, data))
    }
}
