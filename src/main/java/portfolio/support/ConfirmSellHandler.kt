/*
 * Turns a confirm-sell dialog choice, picked by the ordinal of its type, into an action on the
 * given position ids. Ordinal 0 sells all of the ids through PortfolioViewModel. Ordinal 1 runs
 * OrderBloc.cancel for the first id on the default Rx scheduler and gives the subscription to the
 * view model. Any ordinal above 2 throws NoWhenBranchMatchedException.
 */
package portfolio.support

import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.portfolio.hor.PortfolioViewModel
import consumers.FunctionConsumer
import app.dispatch.ActionDispatcher

class ConfirmSellHandler(
    val viewModel: PortfolioViewModel
) : Function2<ConfirmSellDialog.Type, List<String>, Unit> {
    override fun invoke(type: ConfirmSellDialog.Type, positionIds: List<String>) {
        when (type.ordinal) {
            0 -> {
                PortfolioViewModel.sellPositions(positionIds)
            }

            1 -> {
                // first() throws NoSuchElementException when positionIds is empty, so this branch
                // needs at least one id.
                val disposable = OrderBloc.cancel(positionIds.first())
                    .subscribeOn(RxSchedulers.defaultScheduler)
                    .subscribe(
                        OrderClosedLogAction(),
                        FunctionConsumer(ActionDispatcher(4), 7),
                    )
                viewModel.addDisposable(disposable)
            }

            2 -> {
                positionIds.first()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
