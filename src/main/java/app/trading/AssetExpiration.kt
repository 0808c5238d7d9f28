package app.trading

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** An asset's row of the expiration list: the [expiration] it stands for; null for none. */
interface AssetExpiration {
    val expiration: TradingExpiration?
}
