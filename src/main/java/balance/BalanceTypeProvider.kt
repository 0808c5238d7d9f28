package balance

import com.quavenor.core.LazyString
import io.reactivex.Flowable

/**
 * Gives the type item of a balance for the balance list; for a tournament balance the item follows
 * the tournament's name, read through [balanceInfo].
 */
class BalanceTypeProvider(@JvmField val balanceInfo: BalanceInfo) {

    /** The name of a tournament balance, again each time it changes, by the balance's id. */
    fun interface BalanceInfo {
        fun observe(balanceId: Long): Flowable<LazyString>
    }
}
