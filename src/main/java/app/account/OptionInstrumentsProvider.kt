package app.account

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Flowable

/** The option instruments of an asset, as they change. */
interface OptionInstrumentsProvider {

    /** The asset's instruments of the expiration [exp]. */
    fun getOptionInstruments(asset: Asset, exp: TradingExpiration): Flowable<Set<OptionInstrument>>

    /** All the asset's instruments. */
    fun getInstrumentsForAsset(asset: Asset): Flowable<MutableSet<OptionInstrument>>
}
