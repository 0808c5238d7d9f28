/*
 * Maps one argument to one result, with the behaviour picked by the id fixed at construction, so
 * one class can serve as many small callbacks. Some ids log and return Unit, some test a value and
 * return a Boolean or a code, some build a new object, and id 3 builds a payout-state Single. Each
 * branch casts its argument to the type it expects, so a wrong argument type throws
 * ClassCastException. TradingHistoryViewModel uses id 0 as the error handler of its subscription.
 */
package app.dispatch2

import androidx.room.n_2

import app.callbacks2.TypedCallbackAdapter

import app.callbacks3.DispatchConsumer
import app.callbacks3.DispatchFunction1

import app.functions3.MappingFunction2

import app.withdraw.cashbox.PayoutStateCombiner

import balance.BalanceMediator
import balance.StateSource

import bus.BusProvider

import changes.ChangesTransaction

import com.quavenor.alerts.ui.list.AlertsListViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.localization.LocalizationLoader
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.instrument.expirations.QuotesCache

import handlers.ChangeHandler

import io.reactivex.internal.operators.single.SingleFlatMap

import logging.Logger

// One class serves several callbacks; [id] selects which one runs.
class ActionMapper(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                // The nullable cast lets a null throwable through to the logger; returning Unit
                // fits its use as an error consumer.
                Logger.error("Unable yo load balances", o as Throwable?)
                Unit
            }
            1 -> {
                val cache = o as QuotesCache
                // False only when the cache equals QuotesCache.EMPTY_CACHE, true for any other
                // cache.
                cache != QuotesCache.EMPTY_CACHE
            }
            2 -> {
                val e = o as Throwable
                Logger.warn(LocalizationLoader.Tags.TAG, "Error during lazy load localization", e)
                // Logs a warning and returns true instead of rethrowing the error.
                true
            }
            3 -> {
                o as Unit
                // The Unit argument carries no data, and each call builds a new chain from
                // scratch.
                val featureFlow = CoreServices.features().observeFeature("payout-one-click-type-support")
                // Keeps only the first value of the feature flag; with a null default, an empty
                // stream fails this Single instead of completing it.
                val featureSingle = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(featureFlow, 0, null)
                val featureMap = SingleFlatMap(featureSingle, DispatchConsumer(DispatchFunction1(11), 9) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                val builder = (CoreServices.requests() as BusProvider)
                    .request(UserPayoutSettings::class.java, "get-user-payout-settings")
                builder.version = "1.0"
                val request = builder.build()
                val balance = n_2.a(StateSource.from(BalanceMediator.balances.observeSelected()), "firstOrError(...)")
                val combiner = PayoutStateCombiner()
                // Zip waits for the feature result, the payout settings response and the first
                // selected balance, fails as soon as any of them fails, and hands the three to
                // PayoutStateCombiner.
                val zipped = io.reactivex.Single.zip(featureMap, request, balance, combiner)
                // The final flatMap below runs on the background scheduler.
                val observed = zipped.observeOn(RxSchedulers.bg)
                SingleFlatMap(observed, TypedCallbackAdapter(MappingFunction2(7), 13) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
            }
            4 -> CrossLogoutUserPrefs(o as Long)
            5 -> {
                val state = o as AudListState<*>
                // Reduces the state to a code: 1 for AudListState.EMPTY, 2 for any other state.
                if (state == AudListState.EMPTY) 1 else 2
            }
            6 -> {
                o as ChangesTransaction
                // The transaction is only cast, never read; each call returns a new
                // ChangeHandler(9).
                ChangeHandler(9)
            }
            7 -> {
                o as AssetAlert?
                Logger.debug(AlertsListViewModel.TAG, "Alert successfully deleted", null)
                Unit
            }
            // Zero gives false and any other value true, so 3 gives true.
            8 -> (o as Int) != 0
            9 -> (o as PositionsResponse).positions
            10 -> {
                val e = o as Throwable
                Logger.error(MarginRightPanelViewModel.TAG, "Failed to get leverage", e)
                Unit
            }
            else -> {
                // Any id outside 0 to 10 ends up here; it only checks that the argument is an
                // ApiConfig.Type and returns Unit.
                o as ApiConfig.Type
                Unit
            }
        }
    }
}
