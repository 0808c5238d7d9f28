package expiration

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** The kind (period) of an expiration, as quotes and leverages are asked for by it. */
object ExpirationMapper {

    /** The expiration's own type, else the type of its period; no expiration is [ExpirationType.INF]. */
    @JvmStatic
    fun toExpirationType(expiration: TradingExpiration?): ExpirationType =
        expiration?.type ?: ExpirationType.fromValue(expiration)

    /** The same as [toExpirationType]. */
    @JvmStatic
    fun map(expiration: TradingExpiration?): ExpirationType = toExpirationType(expiration)
}
