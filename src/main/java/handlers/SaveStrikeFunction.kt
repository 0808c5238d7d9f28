package handlers

import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instrument.expirations.fx.StrikeRepository

/**
 * Saves [strike] as the one chosen in [repository], whatever the strike saved before (the value it
 * is called with); [kind] tags the call site.
 */
class SaveStrikeFunction(val kind: Int, val repository: StrikeRepository, val strike: Strike) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? = repository.source.save(strike)
}
