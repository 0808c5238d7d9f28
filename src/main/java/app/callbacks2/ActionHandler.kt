/*
 * Runs one of four callback bodies chosen by role, and casts target and p to whatever that body
 * needs. Role 0 applies a TP/SL change and starts an Rx observation of the dialog's TP/SL state.
 * Role 1 handles a failed template deletion. Role 2 returns the milliseconds left until an end
 * time. Any other role emits FAQ rows into a lazy list. The role must match the values captured at
 * construction, or the casts throw ClassCastException.
 */
package app.callbacks2

import adapters.ErrorHandlerFunction
import adapters.FunctionAdapter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.CoreResources
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.leaderboard.ui.left_menu.benefits.faq.FaqItem
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.MarginTpslDialogArgs
import logging.AppLog
import messages.TextMessage

// Lambda class whose role picks the body; target and p are the captured values.
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    val role: Int,
    val target: Any?,
    val p: Any?
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (role) {
            0 -> {
                // The cast lets o be null, but the force-unwrap below then throws
                // NullPointerException before any change is applied.
                val changedTpsl = o as MarginTpslViewModel.TpslChange?
                val viewModel = target as MarginTpslDialogViewModel
                viewModel.tpslViewModel.applyChange(changedTpsl!!)
                // The state is refreshed right after applyChange and before the new observation is
                // started below.
                viewModel.tpslViewModel.refreshState()
                val dialogArgs = p as MarginTpslDialogArgs
                // Equal consecutive mapped states are dropped by distinctUntilChanged. Work runs
                // on the background scheduler and results arrive on main. Errors go to the error
                // consumer, not the result handler.
                val disposable = viewModel.observeTpsl(dialogArgs)
                    .map(FunctionAdapter(StateMapper(0), 1))
                    .distinctUntilChanged()
                    .subscribeOn(AppSchedulers.background)
                    .observeOn(AppSchedulers.main)
                    .subscribe(
                        ConsumerAdapter(TpslResultHandler(0, dialogArgs, viewModel), 0),
                        ErrorConsumerAdapter(ErrorHandlerFunction(1), 0)
                    )
                // The view model keeps the disposable, and each role-0 call adds one more
                // subscription to it.
                viewModel.addDisposable(disposable)
                Unit
            }
            1 -> {
                val error = o as Throwable
                AppLog.error(ToolsViewModel.TAG, "Error during deleting template", error)
                val model = target as ToolsViewModel
                // Posts the list captured in p as the templates value, then posts a text message.
                model.templates.postValue(p as List<Nothing>)
                model.messageEvent.postValue(TextMessage(CoreResources.getString(2132083398)))
                Unit
            }
            2 -> {
                // A null end time throws. For example, an end time 10000 ms ahead returns 10000,
                // and one that passed 500 ms ago gives -500, which is clamped to 0.
                val endTime = p as Long?
                java.lang.Math.max(endTime!! - System.currentTimeMillis(), 0L)
            }
            else -> {
                val scope = o as LazyListScope
                val items = target as List<Any?>
                val onItemClick = p as Function1<Any?, Unit>
                // Only the last index gets isLast true; for three items, only index 2 does. An
                // empty list emits no rows.
                scope.itemsIndexed(items) { index, item ->
                    FaqItem(item = item, isLast = index == items.lastIndex, onClick = onItemClick)
                }
                Unit
            }
        }
    }
}
