/*
 * Runs one of sixteen numbered branches, or a fallback, chosen by the fixed case and applied to
 * the captured object. Each branch casts captured and input to the types it expects, so a wrong
 * type throws ClassCastException. Some branches return a value: a Flowable, a Single, a Boolean, a
 * Pair, a dialog or a list of items. The others change view or view-model state and return Unit.
 * Each instance always runs the same branch, and no state carries over between calls except what
 * the captured object holds.
 */
package app.functions3

import app.adapters.FunctionAdapter
import app.callbacks4.InstrumentEvent
import app.confirmation.StrikeQuoteMapper
import app.expiration.HelpUserCoreData
import app.lambdas.ProtectionTimerViewConfigLambdaDispatch
import app.mapping2.RegistrationFragment2
import app.portfolio.margin.MarginTpslPanel
import app.promocodes.PromocodeItem
import app.withdrawal.MethodListViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesViewModel
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.instrument.expirable.ExpirableViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.StrikeOption
import app.lambda.LiveDataUtils
import app.lambda.ViewUtils
import com.quavenor.portfolio.position.Order
import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.ixvelin.dialog.IxveLinDialogType
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import com.quavenor.tradinghistory.filter.asset.AssetFilterViewModel
import com.quavenor.welcome.register.email.RegistrationFragment
import com.quavenor.withdrawal.methodlist.state.MethodListState
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableRefCount
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import tournament.flow.TournamentStreamsImpl
import tpsl.ui.TpslState
import java.math.BigDecimal
import java.util.UUID

/**
 * Runs one of several callbacks, chosen by [case], against the [captured] object.
 */
class CaseDispatchFunction(
    val captured: Any?,
    val case: Int
) : (Any?) -> Any? {
    /**
     * The value of the when expression is the call's result, so a branch that ends in Unit is run
     * only for its side effects.
     */
    override operator fun invoke(input: Any?): Any? = when (case) {
        0 -> {
            run {
                // The input is ((amount, margin asset), balance data); the currency comes from the
                // balance, not from the asset.
                val it = input as Pair<Pair<BigDecimal, MarginAsset>, BalanceData>
                val instrumentPair = it.first
                val currency = it.second.currency
                // The formatted amount is computed once, before the branch is chosen, and is
                // reused by all three paths below.
                val formatAmount = AmountFormatter.format(
                    instrumentPair.first.toDouble(),
                    currency,
                    true,
                    false,
                    4
                )
                (captured as QuantityViewModel).let { current ->
                    if (current.instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT) {
                        // For margin forex, each balance emission is switched to a new inner
                        // stream built by BalanceQuantityMapper, which drops the previous one;
                        // subscription happens on the computation scheduler.
                        current.balanceSource.observe().subscribeOn(RxSchedulers.computationScheduler)
                            .switchMap(
                                SwitchMapAdapter(
                                    BalanceQuantityMapper(instrumentPair.second, formatAmount, current, instrumentPair.first),
                                    0
                                )
                            )
                    } else {
                        // When the asset's right currency has the same name as the balance
                        // currency, no rate is needed and the formatted amount is emitted once.
                        if (instrumentPair.second.getCurrencyRight() == currency.name) {
                            Flowable.just(formatAmount)
                        } else {
                            // Otherwise rates from the asset's right currency to the balance
                            // currency are observed. Each rate is switched to a Single through
                            // ActionFunction, and the result is mapped with TextFunction, which is
                            // given the preformatted amount.
                            val rates = current.quoteSource.observeRate(instrumentPair.second.getCurrencyRight(),
                                currency.name).subscribeOn(RxSchedulers.computationScheduler)
                            // The false argument is RxJava's delayErrors flag, so an inner error
                            // ends the stream at once.
                            FlowableSwitchMapSingle(
                                rates,
                                SwitchMapSingleAdapter(
                                    ActionFunction(current, instrumentPair.second, 0,
                                        instrumentPair.first),
                                    0
                                ), false
                            )
                                .map(MapAdapter(TextFunction(formatAmount, 0), 0))
                        }
                    }
                }
            }
        }
        1 -> {
            run {
                // Returns true only when the event's instrument id equals the captured UUID, so
                // the branch works as a filter predicate.
                val event = input as InstrumentEvent
                event.instrument.id == captured as UUID
            }
        }
        2 -> {
            run {
                val assets = input as List<*>
                (captured as AssetFilterViewModel).assets.postValue(assets)
                Unit
            }
        }
        3 -> {
            run {
                val fragment: RegistrationFragment2<*> = captured as RegistrationFragment2<*>
                // The submit state is refreshed only while the progress bar is hidden.
                if (!fragment.isProgressShown) {
                    fragment.updateSubmitState()
                }
                Unit
            }
        }
        4 -> {
            run {
                // The help data is posted first; the two flags below are then computed from the
                // same object.
                val dp = input as HelpUserCoreData
                (captured as ExpirableViewModel).apply {
                    helpDataLD.postValue(dp)
                    // This flag is true for digital instruments whose minimum or maximum help
                    // direction is missing. It needs a null direction and the next flag needs both
                    // directions set, so the two flags are never true together.
                    LiveDataUtils.update(showIconCallToEnter,
                        instrumentType == InstrumentType.DIGITAL_INSTRUMENT && (dp.minHelpDirection == null || dp.maxHelpDirection == null))
                    // This flag needs an option type with both directions present; for example,
                    // min = 1 and max = null gives false here.
                    LiveDataUtils.update(showIconTotalLiquidity,
                        (instrumentType.isOption()) && dp.minHelpDirection != null && dp.maxHelpDirection != null)
                }
                Unit
            }
        }
        5 -> {
            run {
                (Pair(captured as Order, input as Optional<*>))
            }
        }
        6 -> {
            run {
                val dialog = (input as IxveLinDialogType)
                val viewModel = ((captured as TradeFragment).viewModel)
                // The dialog type is handed to the trade fragment's view model unchanged.
                viewModel.showIxveLinDialog(dialog)
                Unit
            }
        }
        7 -> {
            run {
                val tpsl = input as TpslState?
                val panel = captured as MarginTpslPanel
                // A null state hides the info block; a non-null state shows it and fills the
                // title, subtitle and description.
                if (tpsl != null) {
                    ViewUtils.show(panel.binding.tpslInfo.root)
                    val info = panel.binding.tpslInfo
                    info.titleText.text = tpsl.title
                    info.subtitleText.text = tpsl.subtitle
                    info.descriptionText.text = tpsl.description
                } else {
                    ViewUtils.hide(panel.binding.tpslInfo.root)
                }
                Unit
            }
        }
        8 -> {
            run {
                // The input is ignored; the Single takes the element at index 0 of the captured
                // ref-counted Flowable, and no default value is given.
                FlowableElementAtSingle(captured as FlowableRefCount<Any?>, 0, null)
            }
        }
        9 -> {
            run {
                // The input is used as the tournament position and the captured streams are passed
                // with it into a new dispatch object whose first argument is 5.
                ProtectionTimerViewConfigLambdaDispatch(5, captured as TournamentStreamsImpl,
                    input as TournamentPosition)
            }
        }
        10 -> {
            run {
                // Only the Asset.EMPTY sentinel triggers the assertion; its message includes the
                // captured tab, and the branch returns Unit whatever the input.
                if ((input as Asset) == Asset.EMPTY) {
                    Assert.instance.fail("Asset not found: ${captured as TabHelper.Tab}")
                }
                Unit
            }
        }
        11 -> {
            run {
                // The input is ignored, and a new dialog is built from the captured config on each
                // call.
                SimpleDialog.newInstance(
                    (captured as SimpleDialog.Config))
            }
        }
        12 -> {
            run {
                // Each promocode becomes one PromocodeItem in the same order, so the output list
                // has the same length as the input.
                input as List<Promocode>
                input.map { promocode ->
                    val id = promocode.expirationTime()

                    // With no expiration time there is no lookup: time left becomes LazyString's
                    // EMPTY constant, the expiring flag is false and the null case of the when
                    // below applies.
                    val promocodeInfo = if (id != null) {
                        (captured as AvailablePromocodesViewModel).expirationProvider.get(id.toLong())
                    } else {
                        null
                    }

                    val subtitle = promocode.subtitle()

                    PromocodeItem(
                        promocode.title,
                        subtitle,
                        promocodeInfo?.timeLeft ?: LazyString.Constants.EMPTY,
                        if (promocodeInfo?.isExpiring == true) {
                            2131101598
                        } else {
                            2131101635
                        },
                        when (promocodeInfo?.isExpiring) {
                            true -> 2131231024
                            false -> 2131231023
                            null -> null
                        },
                        promocodeInfo?.isExpiring == true,
                        promocode.isAvailable(),
                        false,
                        when {
                            (captured as AvailablePromocodesViewModel).rules.appliesTo(promocode) -> listOf(
                                2131100035,
                                2131100034
                            )
                            // The type checks are reached only when the view model's rules do not
                            // apply to the promocode. A rules match takes precedence over every
                            // type, and any type not listed gets the last three-element list.
                            promocode.type == PromoCodeType.CASHBACK -> listOf(
                                2131099688,
                                2131099689,
                                2131099690
                            )
                            promocode.type == PromoCodeType.INSURANCE -> listOf(
                                2131099697,
                                2131099698,
                                2131099699
                            )
                            promocode.type == PromoCodeType.INDICATORS -> listOf(
                                2131099694,
                                2131099695,
                                2131099696
                            )
                            promocode.type == PromoCodeType.TOURNAMENT_TICKET -> listOf(
                                2131099700,
                                2131099701,
                                2131099702
                            )
                            promocode.type == PromoCodeType.DEPOSIT_BONUS -> listOf(
                                2131099685,
                                2131099686,
                                2131099687
                            )
                            else -> listOf(
                                2131099691,
                                2131099692,
                                2131099693
                            )
                        },
                        if ((captured as AvailablePromocodesViewModel).rules.appliesTo(promocode)) {
                            // The same rules check is run again here, so for every promocode the
                            // constant chosen matches the two-element list chosen above.
                            2131101463
                        } else {
                            2131101372
                        },
                        promocode,
                        subtitle,
                        2131624514
                    )
                }
            }
        }
        13 -> {
            run {
                val isEnabled = input as Boolean
                (captured as IsolatedMarginViewModel).run {
                    // The live value is set before the store is updated, so observers see the new
                    // toggle even if the store update fails.
                    isolatedLive.value = isEnabled
                    toggleStore.update(isEnabled)
                }
                Unit
            }
        }
        14 -> {
            run {
                input as AssetAlertTrigger
                val assetId = input.assetId
                val instrumentType = input.instrumentType
                // The asset is looked up from the helper's singleton by the trigger's instrument
                // type and asset id, then paired with the trigger itself.
                val asset = AssetSettingHelper.getInstance().getAsset(instrumentType, assetId)
                Pair(asset, input)
            }
        }
        15 -> {
            run {
                val strikeOption = input as StrikeOption
                // With no selected strike, the result is a Flowable that emits one empty string.
                val strike = strikeOption.selectedStrike()
                val instrument = if (strike != null) {
                    (captured as FxConfirmationViewModel).run {
                        // The call leg is used when the view model's args mark a call, otherwise
                        // the put leg. The leg decides the instrument whose throttled quotes are
                        // mapped by StrikeQuoteMapper through FunctionAdapter with 14.
                        val instrumentId = (if (args.isCall) strike.call() else strike.put()).instrumentId
                        val side = if (args.isCall) strike.call() else strike.put()
                        FxConfirmationViewModel.throttledQuotes(
                            instrumentId,
                            strike,
                            strikeOption
                        ).map(
                            FunctionAdapter(StrikeQuoteMapper(this, strikeOption, strike, side), 14)
                        )
                    }
                } else {
                    Flowable.just("")
                }

                instrument
            }
        }
        else -> {
            (captured as MethodListViewModel).state.value = MethodListState.Error
            Unit
        }
    }
}
