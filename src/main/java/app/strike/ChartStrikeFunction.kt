package app.strike

import app.instrument.bind.OpenPositionSource
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Position
import io.reactivex.Maybe

/**
 * Finds what the chart shows for [instrument] at an expiration. Kind 3 takes the pair (expiration,
 * the instrument's expiration at that time) and gives the open position on the instrument's asset
 * that expires then, from the first list of open positions of [source]; empty when there is none.
 */
class ChartStrikeFunction(
    @JvmField val kind: Int,
    @JvmField val source: OpenPositionSource,
    @JvmField val instrument: Instrument,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val expiration = (input as Pair<*, *>).first as TradingExpiration
        return source.openPositionProvider.positions
            .firstElement()
            .flatMap { positions: List<Position> ->
                val position = positions.firstOrNull {
                    it.getAssetId() == instrument.assetId && it.getExpirationTime() == expiration.time
                }
                if (position == null) Maybe.empty<Position>() else Maybe.just(position)
            }
    }
}
