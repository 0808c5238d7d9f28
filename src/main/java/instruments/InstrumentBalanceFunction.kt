package instruments

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/**
 * The balance that deals of [instrumentType] are made on, out of a list of the user's balances:
 * the active one; empty when none is. [kind] tags the call site.
 */
class InstrumentBalanceFunction(val instrumentType: InstrumentType, val kind: Int) : (Any?) -> Any? {
    override fun invoke(balances: Any?): Any? =
        Flowable.just(Optional.of((balances as List<*>).filterIsInstance<BalanceData>().firstOrNull { it.isActive }))
}
