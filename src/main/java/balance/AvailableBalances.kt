package balance

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import io.reactivex.Flowable

/**
 * What each balance of [balances] lets the user spend, one value per balance emitted. A plain
 * [BalanceData] carries no margin figures, so the amount on the balance is what is available.
 */
fun toAvailableBalance(balances: Flowable<BalanceData>): Flowable<AvailableBalanceData> =
    balances.map { AvailableBalanceData(MarginalBalanceData(it.balance, it.currency)) }
