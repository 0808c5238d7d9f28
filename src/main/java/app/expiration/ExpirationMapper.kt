package app.expiration

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.Optional
import com.quavenor.instrument.expirable.horizont.confirmation.HorizontConfirmationViewModel
import com.quavenor.instruments.Instrument

/**
 * Finds, in each instrument the confirmation [model] shows, its expiration at [expirationTime]
 * (ms): the deal's expiration, empty when the instrument no longer has it. The companion gives the
 * kind of an expiration, as [expiration.ExpirationMapper] does.
 */
class ExpirationMapper(
    @JvmField val model: HorizontConfirmationViewModel,
    @JvmField val expirationTime: Long,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val instrument = value as Instrument
        val found = instrument.expirations?.firstOrNull { it.time == expirationTime }
        return Optional.of(found)
    }

    companion object {
        /** The expiration's own type, else the type of its period; no expiration is [ExpirationType.INF]. */
        @JvmStatic
        fun toExpirationType(value: TradingExpiration?): ExpirationType =
            expiration.ExpirationMapper.toExpirationType(value)

        /** The type of an expiration [period] in seconds; no period (or none above 0) is [ExpirationType.INF]. */
        @JvmStatic
        fun toExpirationType(period: Long?): ExpirationType = ExpirationType.fromValue(period)
    }
}
