package app.ui.callbacks2

import app.callbacks7.TradingState
import app.trading.option.ExpirableInstrumentService
import com.quavenor.instruments.CfdInstrument

/**
 * A state update of the call/put panel built from [owner] and [argument]; [kind] says which.
 * Kind 1: the owner is the [ExpirableInstrumentService] and the argument a [CfdInstrument] just
 * emitted; the update shows that instrument's expiration.
 */
class MarginForexLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as TradingState
        val service = owner as ExpirableInstrumentService
        return state.copy(expiration = service.format.formatExpiration((argument as CfdInstrument).expiration))
    }
}
