/*
 * Routes one incoming stream value to one of several unrelated handlers chosen by type, casting
 * target and value to whatever that branch expects. Some branches return a new value for a mapping
 * step, such as an authorized URL request, a quote cache stream or an asset; others update a view
 * model or view and return Unit. Any type above 9 passes the value as an Order to
 * OrderBloc.Companion.cancel. A type that does not fit the target or value fails with
 * ClassCastException at the first cast.
 */
package app.cashback

import android.view.View
import androidx.camera.camera2.internal.w0_2
import androidx.collection.LruCache
import app.lanterel.LanterelIndicators
import app.strikes.QuotesCacheUpdater as CacheUpdater
import app.trading.providers.QuotesProvider
import app.strikes.QuotesCacheReducer as ScanAccumulator
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.cashback.data.repository.CashbackRepositoryImpl
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.OrderInfo
import com.quavenor.core.microservices.auth.response.ApiLoginTokenResponse
import com.quavenor.core.microservices.auth.response.ResponseV2
import com.quavenor.core.microservices.kyc.response.UpdateProfileResult
import com.quavenor.core.microservices.risks.response.Exposure
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Optional
import com.quavenor.dialogs.kycchoice.KycChoiceViewModel
import com.quavenor.instrument.expirations.QuotesCache
import com.quavenor.instruments.StrikeOption
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.swap.history.SwapHistoryPositionViewModel
import com.quavenor.security.changepass.ChangePassViewModel
import io.reactivex.Flowable
import java.lang.ref.WeakReference
import logging.Logger2
import transaction.providers.IndicatorState

// type selects which of the bundled handlers receives the value
class MultiHandler(val target: Any, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(x: Any?): Any? {
        return when (this.type) {
            // Asks for an authorized URL with the login token, pointing at the configured web URL
            // plus a fixed cashback policy path.
            0 -> {
                val data = x as ApiLoginTokenResponse
                (this.target as CashbackRepositoryImpl).userWebApi
                    .getAuthorizedUrl(data.token, CoreServices.config().webUrl() + "terms-and-conditions/cashback-policy")
            }
            1 -> {
                val data = x as StrikeOption
                val data1 = data.expiration
                // Quotes are requested by expiration time, so a strike without an expiration
                // yields a single constant empty cache instead.
                if (data1 != null) {
                    val provider = this.target as QuotesProvider
                    val data2: Flowable<Map<String, OptionQuote>> =
                        provider.quotesSource.getQuotes(data.assetId, data.type, data1.time)
                    val weakReference2 = provider.cacheRef
                    // The provider holds the cache only through a weak reference; if it was
                    // collected or never made, a new one backed by a 10-entry LRU keyed by
                    // expiration is created and stored back, so later strikes reuse it while it
                    // stays reachable.
                    var cache = weakReference2?.get() as QuotesCache?
                    if (cache == null) {
                        cache = QuotesCache(LruCache<TradingExpiration, Map<String, OptionQuote>>(10))
                        provider.cacheRef = WeakReference(cache)
                    }
                    val updater = CacheUpdater(data1)
                    // scan starts from the shared cache and folds each quote map into it through
                    // the updater bound to this expiration, emitting the seed first and then the
                    // cache after every update.
                    data2.scan(cache, ScanAccumulator(updater))
                } else {
                    Flowable.just(QuotesCache.EMPTY_CACHE)
                }
            }
            2 -> {
                x as UpdateProfileResult
                val coreChangablesTransport = CoreServices.analytics()
                val arg_changable_errorCode = w0_2.b("error_response", "\$this\$to", "error_response", "key")
                // The profile result is not read; every event carries error_response set to null.
                arg_changable_errorCode.addProperty("error_response", null as String?)
                coreChangablesTransport.event("kyc_save-profile", 1.0, arg_changable_errorCode, false)
                Unit
            }
            3 -> {
                val data = x as ResponseV2
                val mutableLiveData = (this.target as ChangePassViewModel).state
                // Each known status puts the server message into its own State slot, and only
                // success sets the last flag true; for example oldpassword_mismatch fills the
                // first slot, newpassword_too_short the second, and an unknown status the fourth.
                val newState = when (data.status) {
                    "success" -> ChangePassViewModel.State(null, null, null, null, true)
                    "newpassword_too_short" -> ChangePassViewModel.State(null, data.message, null, null, false)
                    "oldpassword_mismatch" -> ChangePassViewModel.State(data.message, null, null, null, false)
                    "newpassword_mismatch" -> ChangePassViewModel.State(null, null, data.message, null, false)
                    else -> ChangePassViewModel.State(null, null, null, data.message, false)
                }
                // postValue lets this run off the main thread, with observers receiving the state
                // later on the main thread.
                mutableLiveData.postValue(newState)
                Unit
            }
            4 -> {
                // Only the failure is observed, not its kind; any error turns loading off.
                x as Throwable
                (this.target as EllaTorOrderSettingsViewModel).loadingProcessor.onNext(false)
                Unit
            }
            5 -> {
                val (asset, marginData) = x as Pair<Asset?, MarginInstrumentData?>
                val model = this.target as SwapHistoryPositionViewModel
                // A missing asset throws NullPointerException at the non-null assertion, while
                // missing margin data is passed on as null.
                val swapHistoryPositionSwapInfo = model.createSwapInfo(asset!!, marginData)
                model.swapInfo.postValue(swapHistoryPositionSwapInfo)
                Unit
            }
            6 -> {
                val info = this.target as OrderInfo
                // Looks up the order's asset in the id-keyed map; an absent key or a null entry
                // throws NoSuchElementException naming the id.
                val asset = (x as Map<*, *>)[info.assetId] as Asset?
                asset ?: throw NoSuchElementException("Asset with id: ${info.assetId} was not found")
            }
            7 -> {
                val error = x as Throwable
                (this.target as KycChoiceViewModel).loading.postValue(false)
                // The error is logged here and not rethrown.
                Logger2.error(KycChoiceViewModel.TAG, "Unable to confirm requirement", error)
                Unit
            }
            8 -> {
                val panel = this.target as LanterelIndicators
                // An empty Optional hides both values;
                // otherwise both animate with the same currency.
                val orNull = (x as Optional<*>).value as IndicatorState?
                if (orNull != null) {
                    val primaryView = panel.binding.indicators.primaryValue
                    val currency = orNull.currency
                    primaryView.animateValue(orNull.primary, currency)
                    panel.binding.indicators.primaryValue.setVisibility(View.VISIBLE)
                    panel.binding.indicators.secondaryValue.animateValue(orNull.secondary, currency)
                    panel.binding.indicators.secondaryValue.setVisibility(View.VISIBLE)
                } else {
                    panel.binding.indicators.primaryValue.setVisibility(View.GONE)
                    panel.binding.indicators.secondaryValue.setVisibility(View.GONE)
                }
                Unit
            }
            9 -> {
                val data = x as Exposure
                val stateHolder = (this.target as CalculatorViewModelImpl).stateHolder
                // copy replaces only the exposure and keeps every other field of the current
                // state.
                stateHolder.value = stateHolder.value.copy(exposure = data)
                Unit
            }
            else -> (this.target as OrderBloc.Companion).cancel(x as Order)
        }
    }
}
