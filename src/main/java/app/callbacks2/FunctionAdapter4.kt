/*
 * Adapts one target object to several Rx and AndroidX callback interfaces at once, so the
 * interface a caller uses decides the behaviour. Only apply looks at kind: each branch forwards to
 * a function object and casts its result to the type that caller expects. Kinds with no branch (1,
 * 9, 10, 11, 13 and anything above 20) reach the SwitchFunction3 branch that returns a Map.
 * accept, both test overloads, subscribe and onCommitContent ignore kind and assume target is the
 * single type each one casts to.
 */
package app.callbacks2

import android.os.Bundle
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.callbacks7.MappingFunction
import app.compose.FunctionDispatcher
import app.confirmation.BuyFlowMapper
import app.diff.ItemMatcher
import app.dispatch.SwitchFunction3
import app.functions9.DetailsCompletableMapper
import app.results.Result
import app.trading.positions.TaskUpsertFunction
import app.ui.callbacks.AmountLadderBuilder
import com.quavenor.core.CoreServices
import com.quavenor.core.util.Optional
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.hor.managers.tab.TabsSource
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.staking.transfer_money.domain.StakingAmountData
import java.io.FileNotFoundException
import rx.Emitter
import rx.EventSource
import rx.SingleOnSubscribe
import rxfunctions.BiConsumerAction
import rxfunctions.BiPredicate
import rxfunctions.Mapper
import rxfunctions.Predicate

class FunctionAdapter4(
    val target: Any?,
    val kind: Int
) : Mapper, BiConsumerAction, BiPredicate, Predicate, InputConnectionCompat.OnCommitContentListener, SingleOnSubscribe {
    /**
     * Whatever kind was given, target must be an AmountLadderBuilder here.
     */
    override fun accept(p0: Any?, p1: Any?) {
        (target as AmountLadderBuilder).invoke(p0, p1)
    }

    /**
     * Kinds 0, 3, 4, 7 and 15 need an ActionRouter whose own kind returns the cast type; kind 0,
     * for example, needs one returning an Optional.
     */
    override fun apply(p0: Any): Any = when (kind) {
        0 -> (target as ActionRouter).invoke(p0) as Optional<*>
        2 -> (target as DetailsCompletableMapper).invoke(p0 as com.quavenor.portfolio.details.streams.PendingDetailsStreams.OrderDetails) as EventSource<*>
        3 -> (target as ActionRouter).invoke(p0) as CharSequence
        4 -> (target as ActionRouter).invoke(p0) as Result
        5 -> (target as SwitchFunction3).invoke(p0) as Boolean
        6 -> (target as SwitchFunction3).invoke(p0) as Int
        7 -> (target as ActionRouter).invoke(p0) as Result
        8 -> (target as FunctionDispatcher).invoke(p0) as EventSource<*>
        // Ignores p0 and rebuilds the list from the tabs tabHelper holds now, one TabSubscription
        // per tab with its id, candle size, instrument id and instrument type.
        12 -> (target as TabsSource).tabHelper.tabs.map { tab ->
            ChartSubscriptionsHelper.TabSubscription(tab.idString, tab.chartSettings.candleSize, tab.instrumentId, tab.instrumentType)
        }
        14 -> (target as MappingFunction).invoke(p0) as Result
        15 -> (target as ActionRouter).invoke(p0) as StakingAmountData
        16 -> (target as SwitchFunction3).invoke(p0) as List<*>
        17 -> (target as BuyFlowMapper).invoke(p0) as EventSource<*>
        18 -> (target as FunctionDispatcher).invoke(p0) as Boolean
        19 -> (target as SwitchFunction3).invoke(p0) as Pair<*, *>
        20 -> (target as TaskUpsertFunction).invoke(p0 as Map<Any?, com.quavenor.bloc.trading.TradingTask<*>>) as EventSource<*>
        else -> (target as SwitchFunction3).invoke(p0) as Map<*, *>
    }

    /**
     * Opens the file's URI through the application context's content resolver and emits the
     * stream. A null result becomes a FileNotFoundException error, while a FileNotFoundException
     * thrown by the resolver propagates from subscribe. The receiver of the stream is responsible
     * for closing it.
     */
    @Throws(FileNotFoundException::class)
    override fun subscribe(emitter: Emitter<Any>) {
        CoreServices.context().contentResolver.openInputStream((target as FileData).uri)?.also {
            emitter.onSuccess(it)
        } ?: emitter.onError(FileNotFoundException())
    }

    /**
     * Ignores kind; the ItemMatcher result must be a Boolean.
     */
    override fun test(p0: Any, p1: Any): Boolean = (target as ItemMatcher).invoke(p0, p1) as Boolean
    /**
     * Passes the committed content, flags and options on unchanged, with target cast to the View.
     */
    override fun onCommitContent(p0: InputContentInfoCompat, p1: Int, p2: Bundle?): Boolean = InputConnectionCompat.a(target as View, p0, p1, p2)
    /**
     * Ignores kind and always expects SwitchFunction3 to return a Boolean.
     */
    override fun test(p0: Any): Boolean = (target as SwitchFunction3).invoke(p0) as Boolean
}
