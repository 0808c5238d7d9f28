package app.expirationlist

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** An expiration row of the expiration list, and whether it is the one selected. */
data class StrikeOptionItem(val expiration: TradingExpiration, val isSelected: Boolean)
