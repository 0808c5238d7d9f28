/*
 * Bundles a dozen unrelated callbacks behind one type that is both a Function1 and a Callable. The
 * kind fixed at construction picks a branch of invoke, and target holds whatever that branch
 * needs: a UUID, a view model, a filter, a counter or another function. Kinds 0 and 3 return
 * Boolean, kind 7 and the fallback build reactive streams, and the other kinds perform a side
 * effect and return Unit. A target of the wrong type for its kind is only detected when invoke
 * runs, as a cast exception.
 */
package app.callbacks4

import balances.BalanceHintSource
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.model.AssetExpiration
import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.forex.LeverageSelectionViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instruments.InstrumentItem
import com.quavenor.instruments.margin.MarginInstrumentFilter
import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.multi_balance.trade_room.WelmeTiaLanteRelViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import connection.StateFilter
import details.PortfolioDetailsItem
import filters.InstrumentFilters
import handlers.ExpirationSaver
import io.reactivex.internal.functions.Functions
import lambdas.ExpirationFilter
import com.quavenor.core.rx.RetryDelayFunction
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class ActionFunction(val target: Any, val kind: Int) : Function1<Any?, Any?>, java.util.concurrent.Callable<Any?> {

    /** The form that captures nothing: only [call] is used (kind 2, the promocode input while promocodes are off). */
    constructor(kind: Int) : this(Unit, kind)

    /** The promocode input as it stands while promocodes are off: not shown. */
    override fun call(): Any? = com.quavenor.promocode.data.PromocodeInputState(isVisible = false)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = o as InstrumentEvent
                // True only for an update event whose instrument has the id held in target and
                // reports itself initialized; every other event yields false.
                event is InstrumentUpdateEvent &&
                    event.instrument.id == (target as UUID) &&
                    event.instrument.isInitialized
            }
            1 -> {
                val item = o as PortfolioDetailsItem
                val model = target as PortfolioDetailsViewModel
                val navigation = model.router.navigateToAsset(item.asset)
                // postValue may be called from any thread; observers of fragmentCommands receive
                // the navigation later, on the main thread.
                model.fragmentCommands.postValue(navigation)
                Unit
            }
            2 -> {
                val loadingTracker = (target as KycDocumentViewModel).loadingTracker
                // The check keeps an already idle tracker from posting another false to
                // loadingData observers.
                if (loadingTracker.isLoading) {
                    loadingTracker.isLoading = false
                    loadingTracker.loadingData.postValue(false)
                }
                Unit
            }
            3 -> {
                val (first, second) = o as Pair<*, *>
                val timestamp = (first as Number).toLong()
                // The pair carries a timestamp and then an instrument; a null instrument throws at
                // the non-null assertion.
                val instrument = (second as InstrumentItem?)!!
                val filter = target as MarginInstrumentFilter
                // For example, a matching instrument expiring at 1000 passes for a timestamp of
                // 1000 or more and fails for 999. Instruments without an expiration, or outside
                // the filter's type and asset, always give false.
                if (InstrumentFilters.matches(instrument, filter.type, filter.asset)) {
                    val expiration = instrument.expiration
                    expiration != null && expiration.expirationTime() <= timestamp
                } else {
                    false
                }
            }
            4 -> {
                // A null list throws before the wrapped function runs; that function's result is
                // dropped and Unit is returned instead.
                val list = o as List<*>?
                (target as Function1<Any?, Any?>).invoke(list!!)
                Unit
            }
            5 -> {
                (target as MarginOrdersUseCase).orders.postValue(o as List<Nothing>?)
                Unit
            }
            6 -> {
                val (first, second) = o as Pair<*, *>
                val tabId = first as String
                val strike = second as Strike?
                val chartWindow = (target as ChartSubscriptionsHelper).chartWindow
                chartWindow.tabSetSelectedStrike(tabId, strike?.strikeId() ?: "")
                Unit
            }
            7 -> {
                val prefs = o as AssetExpirationRepository.UserPrefs
                val params = target as AssetParams
                val key = params.key()
                val sharedPrefs = prefs.prefs
                // Stored expiration for these params, or a fresh one when nothing was saved yet.
                val stored = CoreServices.json()
                    .fromJson(AssetExpiration::class.java, sharedPrefs.getString(key, null)) as AssetExpiration?
                val expiration = stored ?: AssetExpiration(params)
                // observeOn moves the filter and the save below onto the background scheduler
                // rather than the emitting thread.
                val updates = AssetExpirationRepository.expirationUpdates.observeOn(RxSchedulers.background)
                val expirationFilter = ExpirationFilter(params, 4)
                val filtered = updates.filter { expirationFilter.invoke(it) as Boolean }
                val saver = ExpirationSaver(prefs, 8)
                // doOnNext sits upstream of startWith, so only later updates reach the saver; the
                // starting expiration, stored or fresh, is emitted first without being saved.
                filtered.doOnNext({ saver.invoke(it) }).startWith(expiration)
            }
            8 -> {
                (target as MarginAssetConfirmationViewModel).amountChanges.onNext(o as Double)
                Unit
            }
            9 -> {
                (target as LeverageSelectionViewModel).leverages.postValue(o as List<Nothing>?)
                Unit
            }
            10 -> {
                if (o as Boolean) {
                    val model = target as WelmeTiaLanteRelViewModel
                    // An absent flag reads as false, so the hint is posted every time true arrives
                    // until that preference holds true.
                    if (!model.prefsProvider.get().prefs.getBoolean("IS_SHOWN_MULTI_BALANCE_HINT", false)) {
                        val hintEmitter = model.hintEmitter
                        hintEmitter.hintData.postValue((hintEmitter.source as BalanceHintSource).welmeTiaHint())
                    }
                }
                Unit
            }
            else -> {
                // target is an AtomicInteger shared across calls, so the count builds up per
                // instance: errors one and two return the stream below, and the third raises the
                // count to 3.
                val error = o as Throwable
                // Gives up after the third failure, otherwise retries once the filtered state stream emits.
                if ((target as AtomicInteger).incrementAndGet() >= 3L) {
                    throw error
                }
                val states = CoreServices.network().states()
                val delayFunction = RetryDelayFunction(5)
                val mapped = states.map { delayFunction.invoke(it) }
                // Consecutive equal values from the delay function are dropped, so a repeated
                // identical state does not emit again.
                val distinct = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(mapped, Functions.identity<Any>(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate<Any>())
                val stateFilter = StateFilter(16)
                distinct.filter { stateFilter.invoke(it) as Boolean }
            }
        }
    }
}
