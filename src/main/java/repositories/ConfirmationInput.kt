package repositories

import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Flowable

/**
 * The option data that the strike option managers load: the expirations an asset offers, and the
 * strikes of one of its expirations.
 */
interface ConfirmationInput {
    fun getExpirations(asset: InstrumentAsset): Flowable<List<TradingExpiration>>

    fun getStrikes(asset: InstrumentAsset, expiration: TradingExpiration): Flowable<List<Strike>>
}
