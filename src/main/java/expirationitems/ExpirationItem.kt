package expirationitems

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** A row of an expiration chooser that stands for one [expiration]. */
interface ExpirationItem {
    val expiration: TradingExpiration
}
