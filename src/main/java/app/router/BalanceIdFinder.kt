/*
 * Finds the first balance whose type equals balanceType and selects its id through the view
 * model's mediator, returning that call's result. When no balance or id matches, it returns an
 * already completed Completable.
 */
package app.router

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.lanterel.LanteRelViewModel
import io.reactivex.Completable

class BalanceIdFinder(private val viewModel: LanteRelViewModel, private val balanceType: Int) :
        Function1<List<BalanceData>, Any> {
    override fun invoke(balances: List<BalanceData>): Any {
        val balanceData = balances.find { it.balance.type == balanceType }
        val id = balanceData?.balance?.id
        return if (id == null) Completable.complete() else viewModel.balanceMediator.selectBalance(id)
    }
}
