/*
 * Packs sixteen numbered callbacks plus a fallback into one Function1, with kind selecting the
 * branch and target holding the object that branch casts and acts on. Some branches return a
 * stream or value for the calling operator to use. Others act for their side effect and return
 * Unit. Both target and input are cast per branch, so each kind must be paired with a matching
 * target and input type, or a ClassCastException results. Branches 1, 4, 5, 11 and the fallback
 * type-check their input without reading it.
 */
package app.callbacks2

import android.os.ParcelFileDescriptor

import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.AppContext
import com.quavenor.core.LazyString
import com.quavenor.core.LazyStrings
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.features.instant.InstantAppDataViewModel
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.rx.`RxCommonKt$TypeMapper`
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.fragment.rightpanel.trailing.ChartTabUpdateUseCaseUseCaseImpl
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedOrderModel
import com.quavenor.instruments.ChartInstrument
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.asset.repository.AssetFunction
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionWarningViewModel
import com.quavenor.popups_api.IxveLinBenefitsPopup
import com.quavenor.portfolio.Portfolio
import com.quavenor.portfolio.PortfolioController
import com.quavenor.tpsl.TpslFormat
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs

import balances.BalanceSource
import casting.Casts
import comparers.ObjectsEqual
import filters.TabFunction
import handlers.HostFunction
import lambdas.FunctionBridge
import loading.LoadingModel
import logging.AppLog
import margins.MarginLog
import monitoring.StatusMonitor
import numbers.Precision
import popups.PopupLauncher
import reactive.FlowStream
import reactive.MaybeStream
import rxadapters.SwitchMapFunction
import states.ClosedState
import states.IdleState
import states.UiState
import streams.StreamEvent
import tools.ToolSelected
import tracking.TrackingHost

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle

import kotlin.jvm.functions.Function1

import okhttp3.Cookie
import okhttp3.Request

class MarginTpslStateProvider(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val assets = o as Map<*, *>
                // The asset is looked up by the dialog args' activeId. A missing entry gives null,
                // which fails the MarginAsset test just like a non-margin asset and yields an
                // empty Maybe.
                val asset = assets[(target as ExistedDealTpslDialogArgs).activeId] as Asset?
                if (asset is MarginAsset) MaybeStream.just(asset) else io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE
            }
            // The Boolean is checked but ignored; this branch always returns the stored Maybe.
            1 -> {
                o as Boolean
                target as MaybeStream<*>
            }
            2 -> {
                val toolId = o as String
                (target as ToolsViewModel).toolEvents.postValue(ToolSelected(toolId))
                Unit
            }
            3 -> {
                val enabled = o as Boolean
                val fragment = target as TradeFragment
                // The fragment hears the trading state only while it is added; while detached the
                // change is dropped.
                if (fragment.isAdded) {
                    fragment.onTradingStateChanged(enabled)
                }
                Unit
            }
            4 -> {
                o as ParcelFileDescriptor
                (target as InstantAppDataViewModel).states.onNext(InstantAppDataViewModel.LoadState(true))
                Unit
            }
            5 -> {
                o as StreamEvent
                (target as LoadingModel).loading.setValue(true)
                Unit
            }
            6 -> {
                val state = o as UiState
                val tracker = (target as TrackingHost).tracker()
                // Idle and closed states send nothing. Every other state sends its resolved text,
                // or an empty string when the text is null.
                if (state !is IdleState && state !is ClosedState) {
                    val text: LazyString? = state.text
                    val message = text?.let { LazyStrings.resolve(it, AppContext.get()) }?.toString() ?: ""
                    tracker.send(message)
                }
                Unit
            }
            7 -> {
                val error: Throwable = o as Throwable
                // The error is logged first and then posted for observers of the view model's
                // errors.
                AppLog.error("Unable to put kyc warning", error)
                (target as KycQuestionWarningViewModel).errors.postValue(error)
                Unit
            }
            8 -> {
                val tabId = o as String
                val tabs = (target as ChartTabUpdateUseCaseUseCaseImpl).tabsSource.tabs()
                // Tabs pass through the type mapper and are checked as ChartInstrument before each
                // is mapped with the tab id. Consecutive equal results are then dropped.
                val instruments = Casts.checkedCast(
                    ChartInstrument::class.java,
                    tabs.transform(`RxCommonKt$TypeMapper`()),
                    "cast(...)"
                )
                val mapped = instruments.map(MapperAdapter(TabFunction(tabId, 10), 13))
                io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(mapped, Functions.identity(), ObjectsEqual.DEFAULT)
            }
            9 -> {
                // A null set leaves both the portfolio and the listeners untouched.
                val ids = o as Set<String>?
                if (ids != null) {
                    val controller = target as PortfolioController
                    val portfolio: Portfolio = controller.portfolio
                    // The ids are replaced before any listener is called, so every listener reads
                    // the new set.
                    portfolio.ids = ids
                    for (listener in controller.listeners) {
                        listener.onIdsChanged()
                    }
                }
                Unit
            }
            10 -> {
                // False emits a single false without touching the monitor. True switches to a new
                // Single on each source change, cancelling the previous one, with errors not
                // delayed.
                if (o as Boolean) {
                    val monitor = target as StatusMonitor
                    FlowableSwitchMapSingle(
                        monitor.source.changes(),
                        SwitchMapFunction(MultiFunction(monitor, 13), 11), false
                    )
                } else FlowStream.just(false)
            }
            11 -> {
                o as PlaceOrderResult
                val model = target as IsolatedOrderModel
                // After a successful placement the pending order, the order data and the selection
                // are all cleared.
                model.pendingOrder = null
                model.orderData.setValue(null)
                model.selectedItems.clear()
                AppLog.debug(MarginLog.TAG, "Order placed successfully", null)
                Unit
            }
            12 -> {
                val host = o as String
                val configUrl = androidx.appcompat.graphics.drawable.a_2.d(host, "api/configuration")
                val builder = HttpClient.prepare(Request.Builder()).url(configUrl).get()
                // The session cookie is sent along with the configuration request
                val cookie: Cookie? = HttpClient.sessionCookie()
                // With no session cookie, the request goes out without the ssid header.
                if (cookie != null) {
                    builder.addHeader("ssid", cookie.value)
                }
                // The backoff tag is target followed by "-request"; for example, a target of
                // "quotes" gives "quotes-request". Attempts are set to 2.
                HttpClient.execute(builder, HostFunction(host, 15))
                    .retryWith(Backoff(tag = (target as String) + "-request", attempts = 2))
            }
            13 -> {
                val option = o as BinaryOption
                val viewModel = target as BinaryConfirmationViewModel
                val inputs = viewModel.inputs()
                // Expirations switch to a new stream built from this view model and the selected
                // option each time an option arrives.
                inputs.expirations.switchTo(FunctionBridge(AssetFunction(2, viewModel, option), 9))
            }
            14 -> {
                val oldModel = o as ForexConfirmationViewModel.InputState
                // The base is the limit price when useLimit is set, else the market price. The
                // result sits one Precision.step above it; for example, if the step is 0.0001, a
                // base of 1.1000 becomes 1.1001.
                val slParam = if (oldModel.useLimit) oldModel.limitPrice else oldModel.marketPrice
                val asset: Asset = oldModel.asset
                val price = slParam + Precision.step(asset.minorUnits)
                // Returns a copy of the input state carrying the new price and its TpslFormat
                // text.
                oldModel.copy(price, TpslFormat.format(price, asset, false), false)
            }
            15 -> {
                (target as PopupLauncher).show(o as IQFragment, IxveLinBenefitsPopup)
                Unit
            }
            else -> {
                // Any kind above 15 lands here and returns the balance source's current account.
                o as BalanceUpdate
                (target as BalanceSource).balance.account
            }
        }
    }
}
