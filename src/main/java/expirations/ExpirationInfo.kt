package expirations

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData

/**
 * The chosen [expiration] of an asset as the time goes: the asset's instrument that expires then
 * ([instrument], null while the asset has none) and the milliseconds left to it ([timeLeft], 0
 * once it has passed).
 */
data class ExpirationInfo(
    val expiration: TradingExpiration,
    val instrument: MarginInstrumentData?,
    val timeLeft: Long,
)
