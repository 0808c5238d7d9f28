package swaphistory

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Maybe

/**
 * Takes the selected balance for the figures of [target]'s position (a swap history sheet's view
 * model): a Maybe of the balance given.
 */
class BalanceSelector(val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Maybe.just(p1 as BalanceData)
}
