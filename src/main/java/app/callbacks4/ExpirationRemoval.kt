package app.callbacks4

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.StrikeOption

/** The expirations of [option] whose deadline has passed and that are to be taken off it. */
class ExpirationRemoval(val option: StrikeOption) {
    val expirations: MutableList<TradingExpiration> = ArrayList()
}
