package balance

import app.callbacks2.FunctionMapper
import app.zenmerio.lambdas.EventHandlerFunction
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import io.reactivex.Flowable

/**
 * What each balance of [balances] lets the user spend, one value per balance emitted. A plain
 * [BalanceData] carries no margin figures, so the amount on the balance is what is available:
 * each is taken as a margin-side value without them and made into what it leaves available by
 * first-commit [EventHandlerFunction] kind 9 (through [FunctionMapper] kind 9).
 */
fun toAvailableBalance(balances: Flowable<BalanceData>): Flowable<AvailableBalanceData> =
    balances.map { MarginalBalanceData(it.balance, it.currency) }
        .map(FunctionMapper(EventHandlerFunction(9), 9))
        .cast(AvailableBalanceData::class.java)
