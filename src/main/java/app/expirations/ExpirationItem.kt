package app.expirations

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** A row of an expirations list: the [label] shown, whether it [isSelected], and the [expiration] it stands for. */
data class ExpirationItem(
    val label: String,
    val isSelected: Boolean,
    val expiration: TradingExpiration,
)
