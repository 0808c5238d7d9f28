/*
 * Maps one input to a result or an effect on an integer kind. It marks a promocode as applied,
 * loads a page of operation history, chains balance updates, builds a colored withdrawal summary,
 * or reacts to a screen event. `owner` and `extra` are cast per branch, and kind 0 is the
 * follow-up that ActionFunction2 attaches to promocode activation.
 */
package app.dispatch4

import android.text.SpannableStringBuilder
import balances.BalanceSource
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.menu.funds.FundsViewModel
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.repository.PromocodeState
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.withdraw.complete.WithdrawCompleteViewModel
import app.callbacks3.DispatchConsumer
import events.Dismissed
import events.Failure
import events.ScreenEvent
import expirations.CapturedFunction
import quavenor.operationhistory.filter.OperationHistoryFilters
import quavenor.operationhistory.history.OperationHistoryViewModel
import operations.FlatMapAdapter
import operations.ItemMapper
import operations.MapperAdapter
import presenters.EventHandler
import app.callbacks5.ChangeActionHandler
import text.Spans

class ResultMapper2(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as Promocode?
                val repository = owner as PromocodeRepositoryImpl
                // The applied state is emitted before the update signal, so a listener reacting to
                // the update already sees the code as applied.
                repository.state.emit(PromocodeState.Applied(extra as String))
                val unit = Unit
                repository.updates.emit(unit)
                unit
            }

            1 -> {
                val offset = p1 as Int
                val filters = extra as OperationHistoryFilters
                // collect the request parameters of every active filter
                val params = LinkedHashMap<String, Any?>()
                for (filter in filters.items.values) {
                    filter.putInto(params)
                }
                // p1 is the offset of the page, and each page asks for up to 100 entries.
                val page = (owner as OperationHistoryViewModel).repository.loadPage(params, offset, 100).toFlowable()
                val itemMapper = ItemMapper(5)
                page.map(MapperAdapter(itemMapper, 6))
            }

            2 -> {
                val balance = p1 as MarginalBalanceData
                val viewModel = owner as FundsViewModel
                val background = RxSchedulers.background
                // Balance updates are flat-mapped on the background scheduler, and the results are
                // switched back to the main thread before the final mapping.
                val balances = viewModel.balanceUpdates.observeOn(background)
                val balanceFunction = ChangeActionHandler(extra as BalanceSource, 4)
                val mapped = balances.flatMapBy(FlatMapAdapter(balanceFunction, 11)).observeOn(RxSchedulers.main)
                // The marginal balance passed in is captured, so every later balance update is
                // mapped together with it.
                val captured = CapturedFunction(2, viewModel, balance)
                mapped.map(DispatchConsumer(captured, 7))
            }

            3 -> {
                val data = p1 as BalanceData
                owner as WithdrawCompleteViewModel
                val balance = data.amountText
                val amount = extra as String
                val color = CoreServices.getColor(2131101610)
                // The text is formatted with placeholder tokens first, so that the real amount and
                // balance can then be put in as colored spans at those positions.
                val builder = SpannableStringBuilder(
                    CoreServices.getFormattedString(
                        2132085509,
                        "__AMOUNT_PLACEHOLDER__",
                        "__BALANCE_PLACEHOLDER__",
                    )
                )
                // Both values get the same color. The amount comes from `extra` and the balance
                // from p1's amount text.
                Spans.replaceColored(builder, "__AMOUNT_PLACEHOLDER__", amount, color)
                Spans.replaceColored(builder, "__BALANCE_PLACEHOLDER__", balance, color)
                builder
            }

            else -> {
                val event = p1 as ScreenEvent?
                val dismissed = event == Dismissed
                val handler = owner as EventHandler
                // Dismissal opens the target in `extra`, a failure shows its payload and then
                // closes the view, and any other event, null included, does nothing.
                if (dismissed) {
                    handler.view.open(extra as String, true)
                } else if (event is Failure) {
                    handler.view.showFailure(event.payload)
                    handler.view.close()
                }
                Unit
            }
        }
}
