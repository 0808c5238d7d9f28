package Id

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Turns the user's balances into the Completable that [select] gives for them (the switch to one
 * of them); [kind] names the call site (15: the deep link to a balance). A stream that gives one
 * balance rather than a list is read as a list of that one.
 */
class BalanceFlatMapper(val select: (List<BalanceData>) -> Any, val kind: Int) : Function<Any?, CompletableSource> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): CompletableSource {
        val balances = value as? List<BalanceData> ?: listOf(value as BalanceData)
        return select(balances) as Completable
    }
}
