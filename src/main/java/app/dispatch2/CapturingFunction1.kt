/*
 * Bundles unrelated one-argument callbacks into one function object that picks its branch by
 * caseId and casts both the captured value and the argument to the types that branch expects. Each
 * branch either updates state held by the captured object (view model processors, LiveData, a
 * future, fragment commands) and returns Unit, or returns a derived value or Rx stream for the
 * caller to chain. A caseId paired with the wrong argument type fails with ClassCastException at
 * the first cast. The final branch is a reducer that folds one order update into a new orders
 * state.
 */
package app.dispatch2

import android.util.SparseArray
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.callbacks3.DelegatingCallback
import app.callbacks5.RxDispatchCallbackFour
import app.functions9.BoundFunction
import app.onboarding.ServerTimeSnapshot
import app.orders.OrdersState
import app.popups.PopupLiveDataObserver
import app.popups.PopupObserver
import auth.AuthManager
import app.strikes.QuotesCacheReducer
import app.strikes.QuotesCacheUpdater
import app.strikes.StrikeListBuilder
import com.google.common.util.concurrent.SettableFuture
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.data.storage.IOrderStorage
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.order.OrderStatus
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.failure.DepositFailureFragment
import com.quavenor.fragment.rightpanel.data.StrikeInstrumentData
import com.quavenor.instrument.expirations.QuotesCache
import com.quavenor.instruments.StrikeOption
import com.quavenor.popups_api.BalanceChangedToReal
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.swap.history.SwapHistoryPositionViewModel
import com.quavenor.tradinghistory.TradingHistoryFilters
import com.quavenor.view.multiasset.MultiAssetViewModel
import com.quavenor.welcome.sybefen.SybeFenViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.collections.toMutableList
import org.threeten.bp.Duration

/**
 * captured is bound once at construction and reused on every invoke; caseId alone decides how both
 * captured and the argument are interpreted.
 */
class CapturingFunction1(val captured: Any?, val caseId: Int) : (Any?) -> Any? {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(o: Any?): Any? {
      // Every caseId outside 0–12 falls through to the orders reducer in the else branch, so an
      // unknown id is treated as an order update and only fails at its casts.
      return when (caseId) {
         0 -> {
            val filters = o as TradingHistoryFilters
            val viewModel = captured as TradingHistoryViewModel
            // The same filters are emitted to filtersProcessor first and then to sourceProcessor.
            viewModel.filtersProcessor.onNext(filters)
            viewModel.sourceProcessor.onNext(filters)
            Unit
         }
         1 -> {
            val position = o as Position
            // Only marginal positions have streamed details
            if (position.instrumentType.isMarginal) {
               val mapped = (captured as OpenDetailsStreams).positionUpdates(position)
                  .map(DelegatingCallback(BoundFunction(position, 0), 2))
               // Keeps only the first mapped update (element index 0) as a Maybe, which completes
               // empty if the stream ends without emitting.
               io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(mapped, 0)
            } else {
               // Non-marginal positions get a Maybe that never emits, completes or errors.
               io.reactivex.internal.operators.maybe.MaybeNever.INSTANCE
            }
         }
         2 -> {
            // The error goes in through the synchronous value setter, which MutableLiveData allows
            // only on the main thread; the message may be null.
            val e = o as Throwable
            (captured as MutableLiveData<Resource<Any?>>).value = Resource.error(e, e.message)
            Unit
         }
         3 -> {
            val instrument = o as StrikeOption
            val expiration = instrument.expiration
            if (expiration != null) {
               val builder = captured as StrikeListBuilder
               val quotes = builder.quotesRepository.observeQuotes(instrument.assetId, instrument.type, expiration.time)
               // The cache is shared weakly so it can be reused while still referenced
               var cache = builder.quotesCacheRef?.get() as QuotesCache?
               if (cache == null) {
                  // A new cache holding at most 10 expirations is created when the weak reference
                  // is unset or its cache has been collected, and it is stored back so later calls
                  // reuse it.
                  cache = QuotesCache(LruCache<TradingExpiration, Map<String, OptionQuote>>(10))
                  builder.quotesCacheRef = WeakReference(cache)
               }
               // scan emits the seed cache first and then one result per quote emission as the
               // reducer folds it in.
               quotes.scan(cache, QuotesCacheReducer(QuotesCacheUpdater(expiration)))
            } else {
               // Options without an expiration observe no quotes and get a single EMPTY_CACHE.
               io.reactivex.Flowable.just(QuotesCache.EMPTY_CACHE)
            }
         }
         4 -> {
            val secondsToRetry = o as Long
            val viewModel = captured as SybeFenViewModel
            // A missing request time defaults to 0, which makes the result 0 for any current clock
            // larger than the retry window.
            val requestTime = PreferencesHolder.prefs.getLong("time_request_two_step_auth_login", 0L)
            // Remaining wait in ms is the retry window plus the stored request time minus now,
            // floored at 0: with secondsToRetry 30, request at 1,000,000 and now 1,012,000, that
            // is 30,000 + 1,000,000 − 1,012,000 = 18,000; from 1,030,000 on it stays 0.
            Math.max(0L, TimeUnit.SECONDS.toMillis(secondsToRetry) + requestTime - viewModel.timeProvider.currentTimeMillis())
         }
         // True once the snapshot duration is equal to or longer than the captured threshold, so
         // equal durations count as reached.
         5 -> (o as ServerTimeSnapshot).duration.compareTo(captured as Duration) >= 0
         6 -> {
            val result = o as AuthResult
            // The auth type comes from the captured login identity, not from the result, so it is
            // stored even when the login failed.
            val type = AuthType.valueOfIdentity((captured as LoginAuthInfo).identity)
            TradingPrefs.setAuthType(type)
            val event = CoreServices.analytics().createEvent("system", "login")
            // The event value is 1 for AuthSuccess and 0 for any other result.
            event.setValue(if (result is AuthSuccess) 1 else 0)
            event.addParameter(CoreServices.network().host(), "connection_host")
            event.send()
            // onAuthorized runs after the event is sent, whatever the result was.
            AuthManager.onAuthorized()
            Unit
         }
         7 -> {
            // The future is failed with the error; the Boolean returned by setException is
            // discarded.
            val e = o as Throwable
            (captured as SettableFuture<*>).setException(e)
            Unit
         }
         8 -> {
            // postValue hands the array to the main thread, so this branch may run on a background
            // thread.
            val array = o as SparseArray<*>
            ((captured as MultiAssetViewModel).assetsData as MutableLiveData<Any?>).postValue(array)
            Unit
         }
         9 -> {
            val format = o as PositionFormat
            // The amount comes from the captured view model's position, while the asset and the
            // formatting come from the emitted format.
            format.formatWithCurrency((captured as SwapHistoryPositionViewModel).position.amount, format.asset, false)
         }
         10 -> {
            val fragment: Fragment = o as IQFragment
            val liveData = (captured as PopupObserver).popupManager.observePopup(BalanceChangedToReal).toLiveData()
            // The observer is tied to the fragment's view lifecycle and removed when the view is
            // destroyed; reading viewLifecycleOwner throws if the fragment has no view.
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            liveData.observe(viewLifecycleOwner, PopupLiveDataObserver(liveData, viewLifecycleOwner))
            Unit
         }
         11 -> {
            val data = captured as StrikeInstrumentData
            // Replaces the whole quote map on the captured data rather than merging it.
            data.instrumentQuote = o as Map<StrikeOption, QuotesCache>
            Unit
         }
         12 -> {
            // The Unit argument only triggers the step; a new command object is posted to the
            // fragment's view model on each call.
            o as Unit
            (captured as DepositFailureFragment).getViewModel().commands.postCommand(RxDispatchCallbackFour(8))
            Unit
         }
         else -> {
            val state = o as OrdersState<IOrderStorage>
            val updated: IOrderStorage = captured as PortfolioOrder
            // Items are copied so the incoming state's list is never modified.
            val items = state.listState.items.toMutableList()
            val events = ArrayList<AudEvent<IOrderStorage>>()
            // removedCache is not copied: ended orders are recorded in it, and the same instance
            // goes into the returned state.
            val removedCache = state.removedCache
            // Orders that were already removed are ignored
            if (removedCache.get(updated.id) == null) {
               val index = items.indexOfFirst { it.id == updated.id }
               val exists = index != -1
               val isNew = OrderStatus.NEW_STATUSES.contains(updated.status)
               val isEnded = OrderStatus.END_STATUSES.contains(updated.status)
               // New status and absent appends with an add event; new status and present replaces
               // only a stale entry; end status and present removes it with a delete event; any
               // other case, such as an end status for an unknown order, changes nothing.
               if (isNew && !exists) {
                  items.add(updated)
                  events.add(AudEvent.add(updated))
               } else if (isNew && exists) {
                  // Stored index 4 with update index 5 is replaced; an update index of 4 or 3 is
                  // ignored, so duplicate and out-of-order updates produce no event.
                  if (items[index].index < updated.index) {
                     items[index] = updated
                     events.add(AudEvent.update(updated))
                  }
               } else if (isEnded && exists) {
                  items.removeAt(index)
                  events.add(AudEvent.delete(updated))
                  // Recording the id makes any later update for this order a no-op through the
                  // removed check above.
                  removedCache.put(updated.id, updated)
               }
            }
            // Returns a new state holding only this step's events, with true for every update.
            OrdersState(AudListState(items, events), removedCache, true)
         }
      }
   }
}
