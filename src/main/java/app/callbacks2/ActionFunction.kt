/*
 * Runs one of eighteen behaviours, chosen by the `kind` fixed at construction. Each behaviour
 * casts the stored target and the incoming argument to the types that branch expects. Kinds 0–4,
 * 7, 8 and 10–15 update view models, views or preferences and return Unit. Kinds 5, 6, 9, 16 and
 * the default branch build and return a stream or object for the caller to use. If `kind` does not
 * match the runtime types of the target or argument, the first cast throws ClassCastException.
 * Every value not from 0 to 16 goes to the default branch.
 */
package app.callbacks2

import android.text.InputFilter
import app.asset.display.AssetDisplayMapper
import app.callbacks4.MapperAdapter
import app.callbacks4.ResponseMapper
import app.callbacks4.SelectorAdapter
import app.di.providers.LeftPanelNavigatorImpl
import app.dispatch.ValueMapper
import app.functional.FlowAdapter
import app.functions4.CloudBridgeFeatureListener
import app.mapping.ActionDispatcher
import app.popup.observePopupSimple
import app.portfolio.margin2.MarginMapper
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.CoreMediator
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.TradingInstrumentsStreamFactory
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.edittext.LimitInputFilter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.bonus.failed.FailedBonusViewModel
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.marginal.cross.confirmation.tpsl.CrossMarginTpslModelImpl
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instrument.marginal.isolated.Tpsl
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import com.quavenor.menu.MenuViewModel
import com.quavenor.popups_api.LeaderboardBenefitsInfoPopup
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.tpsl.hor.TpslData
import com.quavenor.view.MultiAssetSpinner
import auth.AuthManager
import auth.BalanceSource
import auth.SocketConnectionState
import aldafen.AldaFenEvent
import diagnostics.LogUtils
import errors.ErrorStateViewModel
import forms.InputForm
import app.account.AssetBrandImagesRepository
import margin.MarginCalculatorApi
import profits.TpslProfit
import utils.CoreUtils
import java.util.ArrayList

/** Single-argument callback whose behaviour is selected by [kind]. */
class ActionFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val order = p1 as Order
                // DialogCommand(0) is posted only when the order reports closed, so an open order
                // leaves the dialog untouched.
                if (order.isClosed()) {
                    target as MarginTpslDialogViewModel
                    target.commands.postValue(DialogCommand(0))
                }
                Unit
            }
            1 -> {
                p1 as IQFragment
                target as LeftPanelNavigatorImpl
                // The argument must be an IQFragment, and the popup is always the shared
                // LeaderboardBenefitsInfoPopup instance.
                target.popupManager.observePopupSimple(LeaderboardBenefitsInfoPopup.instance, p1)
                Unit
            }
            2 -> {
                target as ToolsViewModel
                target.selection.reset()
                Unit
            }
            3 -> {
                // A null limit leaves the current filters in place. A non-null limit replaces the
                // whole filter array, dropping any earlier filters; for example, 5 installs only
                // LimitInputFilter(5).
                val value = p1 as Int?
                if (value != null) {
                    val editText = (target as InputForm).editText
                    editText.filters = arrayOf<InputFilter>(LimitInputFilter(value))
                }
                Unit
            }
            4 -> {
                (target as CancelAldaFenViewModel).closeEvent.postValue(true)
                Unit
            }
            5 -> {
                // Expects a Pair of the user's Currency and a map from Long to Currency. The casts
                // are unchecked, so a wrongly typed map fails only when its entries are read.
                val pair = p1 as Pair<*, *>
                val userCurrency = pair.first as Currency
                val currencies = pair.second as Map<Long, Currency>
                target as MarginPositionsUseCase
                // Returns the mapped group-tick stream instead of Unit, so nothing happens until
                // the caller subscribes. Each tick passes through a MarginMapper wrapped in a
                // ValueMapper.
                target.portfolioManager.observeGroupTicks(AssetGroupTick.Type.INSTRUMENT_TYPE).map(
                    ValueMapper(MarginMapper(userCurrency, target, currencies), 3)
                )
            }
            6 -> {
                val avatar = p1 as Avatar
                target as MenuViewModel
                // Returns the profile stream, mapped through an ActionDispatcher bound to this
                // avatar, for the caller to subscribe to.
                target.profileRepository.observeProfile()
                    .map(
                        SelectorAdapter(
                            ActionDispatcher(avatar, 7),
                            4
                        )
                    )
            }
            7 -> {
                val serverTime = p1 as Long
                target as ChartSubscriptionsHelper
                // The value is divided by 1000.0 in floating point, so 1500 reaches the chart as
                // 1.5 and is not truncated to 1.
                target.chart.setServerTime(serverTime / 1000.0)
                Unit
            }
            8 -> {
                p1 as MultiAssetSpinner
                // The tab list and the container views are cleared together before rebuilding, so
                // re-adding the tabs does not leave duplicates or orphaned views.
                p1.tabs.clear()
                p1.binding.container.removeAllViews()
                target as ArrayList<TabHelper.Tab>
                // Tabs are re-added in list order, each with false as the second argument.
                target.forEach {
                    p1.addTab(it, false)
                }
                Unit
            }
            9 -> {
                // The mapper's asset feeds both the margin stream and the asset stream.
                // combineLatest emits only after both have emitted, then again on each later
                // emission, and all three Triple parts go to the combiner.
                val triple = p1 as Triple<InstrumentMapper, TpslData, Optional<*>>
                target as CrossMarginTpslModelImpl
                io.reactivex.Flowable.combineLatest(
                    MarginCalculatorApi.observeMargin(target.marginProvider, triple.first.asset),
                    target.marginProvider.observeAsset(triple.first.asset),
                    CrossMarginTpslModelImpl.TpslCombiner(triple.first, triple.second, triple.third)
                )
            }
            10 -> {
                val event = p1 as AldaFenEvent
                val amount = event.amount
                // A completed event only shows a fixed message. Otherwise the payment restarts
                // with the event's amount and the pay method and currency from the view model's
                // args.
                if (event.completed) {
                    CoreServices.showMessage(2132085748)
                } else {
                    target as FailedBonusViewModel
                    target.payViewModel.startPayment(target.args.payMethod, target.args.payCurrency, amount)
                }
                Unit
            }
            11 -> {
                val exception = p1 as Throwable
                // The error is logged under the ErrorStateViewModel tag before the error flag is
                // posted, so each failure that reaches here is both recorded and shown.
                LogUtils.logError(CoreUtils.tagOf(ErrorStateViewModel::class), exception)
                (target as ErrorStateViewModel).errorState.postValue(true)
                Unit
            }
            12 -> {
                val tpsl = p1 as Tpsl?
                target as IsolatedMarginViewModel
                // The Tpsl is stored even when null, which clears any earlier value.
                target.tpsl = tpsl

                if (tpsl != null) {
                    val calculator = target.calculator
                    // Converts a percentage of the margin into a formatted profit value
                    val calculateProfit: (Number?) -> String? = { pps ->
                        pps?.let {
                            IsolatedMarginViewModel.formatProfit(
                                calculator.margin() * it.toDouble() / 100.0,
                                target.currency
                            )
                        }
                    }
                    TpslProfit(calculateProfit(tpsl.takeProfit), calculateProfit(tpsl.stopLoss))
                } else {
                    null
                }.also {
                    target.tpslState.value = it
                }
                Unit
            }
            13 -> {
                val (asset, alertData) = p1 as Pair<Asset?, AssetAlertTrigger>
                val value = alertData.value()
                // An alert is created only when both the asset and the trigger value are present,
                // and the last argument is always 0.0.
                if (asset != null && value != null) {
                    PriceAlertViewModel.createAlert(asset, value, alertData.timestamp(), 0.0)
                }
                Unit
            }
            14 -> {
                val id = p1 as Long
                target as CoreMediator
                // Stores the id under the key selected_balance_id, replacing any previous
                // selection.
                target.prefs.get().storage.put(id, "selected_balance_id")
                Unit
            }
            15 -> {
                val url = p1 as String
                (target as FxConfirmationViewModel).textData.postValue(url)
                Unit
            }
            16 -> {
                val instrumentMapper = p1 as InstrumentMapper
                val margin = instrumentMapper.asset
                val accountType = instrumentMapper.type
                // The calculation and format helpers are both chosen by the same instrument type,
                // so they match for a given mapper.
                val instrumentCalc = MarginCalculations.get(accountType)
                val instrumentFormat = MarginFormat.get(accountType)

                (target as MarginForexConfirmationViewModel).run {
                    // Each quantity emission is mapped, then switchMapped to a display stream.
                    // switchMap drops the previous inner stream on every new quantity, so only the
                    // latest quantity drives the output.
                    QuantityManagerImpl.observeQuantity(margin)
                        .map(MapperAdapter(ResponseMapper(17), 13))
                        .switchMap(
                            FlowAdapter(
                                AssetDisplayMapper(
                                    this,
                                    instrumentCalc,
                                    margin,
                                    instrumentMapper, instrumentFormat, 2
                                ),
                                16
                            ) as io.reactivex.functions.Function<Any?, org.reactivestreams.Publisher<Any>>
                        )
                }
            }
            else -> {
                // Default branch for every unlisted kind. The argument must be an InstrumentType
                // and the target an AssetBrandImagesRepository. It returns the created
                // connection-state object, labelled with the instrument type and built from the
                // shared login flow and state store.
                val accountType = p1 as InstrumentType
                SocketConnectionState.Factory
                    .create(
                        BalanceSource.default,
                        CloudBridgeFeatureListener.appendType(accountType, "Instruments: "),
                        TradingInstrumentsStreamFactory(
                            accountType,
                            target as AssetBrandImagesRepository
                        ),
                        AuthManager.instance.loginFlow,
                        AuthManager.stateStore,
                        48
                    )
            }
        }
    }
}
