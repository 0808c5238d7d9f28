package app.expirationlist

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** Builds the expiration list of a strike option; [order] is the order the expirations are listed in. */
interface StrikeListBuilder {
    val order: Comparator<TradingExpiration>
}
