package expirations

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import io.reactivex.functions.BiFunction

/**
 * Combines an asset's margin instruments with the time of [useCase]'s clock into the
 * [ExpirationInfo] of [expiration]: the instrument that expires at that time and the time left.
 */
class ExpirationCombiner(
    val useCase: ExpirationInfoUseCase,
    val expiration: TradingExpiration,
) : BiFunction<List<MarginInstrumentData>, Long, ExpirationInfo> {
    override fun apply(instruments: List<MarginInstrumentData>, now: Long): ExpirationInfo {
        val instrument = instruments.firstOrNull { it.expiration?.time == expiration.time }
        return ExpirationInfo(expiration, instrument, maxOf(0L, expiration.time - now))
    }
}
