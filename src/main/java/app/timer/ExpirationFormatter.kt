package app.timer

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.DateFormats

/**
 * Formats the time left until [expiration] on each tick of a timer; [kind] names the call site
 * (11: the strike option's countdown). The tick itself only triggers the update: the time left is
 * read from the server clock.
 */
class ExpirationFormatter(val expiration: TradingExpiration, val kind: Int) : (Any?) -> Any? {
    override fun invoke(tick: Any?): Any? =
        DateFormats.formatTimeLeft(CoreServices.timeManager().currentTime(), expiration.time)
}
