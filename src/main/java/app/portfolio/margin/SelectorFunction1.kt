/*
 * Every kind casts value, target and extra to fixed types, so the caller must pair them correctly.
 * MarginTpslPanel uses kind 0, with the panel binding as extra, to render order details. Kind 2
 * returns a Single built from a saved or a default balance. The fallback branch filters positions
 * and hands them to TradingBloc.Companion.sell.
 */
package app.portfolio.margin

import app.bindings.SaveCallback
import app.bindings.UpdateCallback
import app.callbacks4.MapAdapter
import app.dimmer.dimView
import app.dimmer.restore
import app.lambda.ViewUtils
import app.rxmappers.FlatMapAdapter
import app.selection.BalanceByIdFunction
import app.status.EditableStatus
import app.status.ErrorStatus
import app.status.PositionState
import com.quavenor.appsflyer.AppsFlyerInitResponse
import com.quavenor.appsflyer.AppsFlyerInitializer
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceMediator
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.leaderboard.ui.left_menu.benefits.info.SelectBalanceFunction
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMap

// Several small one-argument callbacks sharing one class; kind selects which one runs.
class SelectorFunction1(
    val kind: Int,
    val target: Any,
    val extra: Any
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only ErrorStatus values update the binding. Each optional row is shown with its
                // text when that text is non-empty and hidden otherwise, and the order id is
                // overwritten every time.
                val status = value as EditableStatus
                if (status is ErrorStatus) {
                    val length = status.createTime.length
                    val binding = extra as SaveCallback
                    if (length > 0) {
                        ViewUtils.show(binding.createTimeContainer)
                        binding.createTime.text = status.createTime
                    } else {
                        ViewUtils.hide(binding.createTimeContainer)
                    }

                    val leverage = status.leverage
                    if (leverage.length > 0) {
                        ViewUtils.show(binding.leverageContainer)
                        binding.leverage.text = leverage
                    } else {
                        ViewUtils.hide(binding.leverageContainer)
                    }

                    binding.orderId.text = status.order.orderId().toString()
                }
                Unit
            }
            1 -> {
                // A null state leaves the sell button unchanged; otherwise it is restored or
                // dimmed to 0.7 according to isSellEnabled.
                val state = value as PositionState?
                if (state != null) {
                    val binding = extra as UpdateCallback
                    if (state.isSellEnabled) {
                        restore(binding.btnSell)
                    } else {
                        dimView(binding.btnSell, 0.7f)
                    }
                }
                Unit
            }
            2 -> {
                val account = value as IQAccount
                val mediator = target as BalanceMediator
                // The stored id is read on every invocation, and -1L means no balance has been
                // selected yet.
                val balanceId = mediator.storage.get().preferences.getLong("selected_balance_id", -1L)
                @Suppress("UNCHECKED_CAST")
                val source = extra as Flowable<Any?>
                val result: Single<*>
                // With no saved id, balances are fetched first, then the first "default-balance"
                // emission is taken and flat-mapped through SelectBalanceFunction. Element 0 is
                // taken with a null default, so an empty stream ends in NoSuchElementException
                // instead of a value.
                if (balanceId == -1L) {
                    val requests = mediator.requests
                    val loading = requests.fetchBalances()
                    val defaultBalance = requests.observe("default-balance")
                    val completable = loading.andThen(FlowableElementAtSingle(defaultBalance, 0, null))
                    val selector = SelectBalanceFunction(account, mediator, 1, source)
                    val mapper = FlatMapAdapter(selector, 22)
                    result = SingleFlatMap(completable, mapper)
                } else {
                    // With a saved id, each emission of source is mapped through the id lookup,
                    // and the first mapped element becomes the result; an empty source errors in
                    // the same way.
                    val finder = BalanceByIdFunction(mediator, balanceId)
                    val mapped = source.map(MapAdapter(finder, 10))
                    result = FlowableElementAtSingle(mapped, 0, null)
                }
                result
            }
            3 -> (target as AppsFlyerInitializer).handleResponse(
                extra as IQHorApplication,
                value as AppsFlyerInitResponse
            )
            else -> {
                // Keeps the positions whose id appears in extra, in their original order. For
                // example, positions with ids 1, 2 and 3 and an extra of [3, 1] give [position 1,
                // position 3]. An empty result is still passed to sell.
                val positions = value as List<*>
                val result = ArrayList<Position>()
                for (element in positions) {
                    val position = element as Position
                    if ((extra as List<*>).contains(position.id)) {
                        result.add(position)
                    }
                }
                (target as TradingBloc.Companion).sell(result)
            }
        }
    }
}
