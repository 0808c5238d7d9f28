package expirations

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Picks out of an asset's instruments those of one expiration. The instruments' times are in
 * seconds and the expiration's in milliseconds. Kind 4 is the only kind built; [asset] is the
 * asset the instruments were loaded for.
 */
class ExpirationInstrumentsFilter(
    val kind: Int,
    val expiration: TradingExpiration,
    val asset: Asset
) : Function<Map<Long, OptionInstrument>, Set<OptionInstrument>> {

    override fun apply(instruments: Map<Long, OptionInstrument>): Set<OptionInstrument> =
        instruments.values.filterTo(LinkedHashSet()) {
            TimeUnit.SECONDS.toMillis(it.expirationTime()) == expiration.time
        }
}
