/*
 * Packs many unrelated callbacks into one Function1 that picks its behaviour by kind. It casts
 * captured and the argument to whatever types that branch expects. A mismatch throws
 * ClassCastException, and any kind outside 0 to 12 falls to the final branch. Some branches return
 * a value or an Rx stream (an Optional source, a Boolean flow, a calculator state, a list of
 * amounts). Others act on the captured object and return Unit.
 */
package app.functions3

import app.callbacks3.ContextBoundFunction
import app.callbacks4.AssetCallbackConsumer
import app.callbacks4.CalculatorCallbackConsumer
import app.callbacks4.FeedCallbackConsumer
import app.callbacks5.IndexedSellConsumer
import app.account.Session2
import app.dispatch3.ActionHandler
import app.dispatch3.ValueMapper
import app.functions9.FunctionBridge
import logging.Logger2
import navigation.FragmentNavigator
import viewmodel.DiffComparator
import viewmodel.ViewModelCallbacks
import io.reactivex.Flowable
import io.reactivex.Single
import withdrawal.BooleanViewModel
import phone.confirmation.PhoneInputViewModel
import kyc.KycFragment
import limits.AmountLimits
import profit.model.ProfitTexts
import com.quavenor.bririlix.BririLixProvider
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.zenmerio.ChartIndicatorsBridge
import com.quavenor.zenmerio.IndicatorAdded
import com.quavenor.zenmerio.IndicatorChanged
import com.quavenor.zenmerio.IndicatorEvent
import com.quavenor.zenmerio.IndicatorRemoved
import com.quavenor.zenmerio.IndicatorsRestored
import com.quavenor.zenmerio.model.indicator.Figure
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.PositionsState
import com.quavenor.core.microservices.portfolio.response.Subscription
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.instrument.amounttools.CalculatorViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.keyboard.funds.FundsAmountsProvider
import com.quavenor.promo_centre.domain.HigherPayoutsVisibilityImpl
import com.quavenor.promo_centre.domain.PromoBiFunctionAdapter
import com.quavenor.vellarex.data.VideosHelper
import java.math.RoundingMode

/**
 * captured holds the branch's context object and is ignored by branches 3, 6 and 12's caller data;
 * kind selects the branch and is fixed for the instance's life.
 */
class MultiActionFunction(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Only margin forex assets go on to look up the currency of currencyLeft, on the
            // background scheduler. Any other asset type completes at once with an empty Optional,
            // so downstream code must handle both outcomes.
            0 -> {
                val asset = p1 as MarginAsset
                return if (asset.assetType.toInstrumentType() != InstrumentType.MARGIN_FOREX_INSTRUMENT) {
                    Single.just(Optional.empty())
                } else {
                    val quantityViewModel = this.captured as QuantityViewModel
                    quantityViewModel.currencies.findCurrency(asset.currencyLeft).subscribeOn(
                        RxSchedulers.background
                    )
                }
            }
            1 -> {
                val subscription = this.captured as Subscription

                val positionState = p1 as PositionsState
                // Acts as a predicate: it returns true only when the position state's subscription
                // id equals the captured subscription's id.
                return let {
                    if (positionState.subscriptionId() != subscription.id())
                        return@let false
                    else
                        return@let true
                }
            }
            // Ignores the argument. It writes the catalog category ID into both the log and the
            // error reporter, then swallows the error by returning Unit.
            2 -> {
                val videosHelper = this.captured as VideosHelper

                val message = "Error during observing updates of video catalog with category ID: " + videosHelper.categoryId
                Logger2.error(VideosHelper.TAG, message, null)
                CoreServices.errorReporter().report(message)
                return Unit
            }
            // Returns a ProfitTexts with both texts empty and the flag false, whatever the input;
            // nothing captured is used.
            3 -> {
                val emptyText = LazyString.Empty
                val string = ProfitTexts(emptyText, emptyText, false)
                return string
            }
            // The argument must be the fragment that hosts the verification screen for the
            // captured card.
            4 -> {
                val verifyCard = this.captured as VerifyCard
                BririLixProvider.Defaults.showVerification(
                    BririLixProvider.getInstance(), p1 as IQFragment,
                    verifyCard, 4
                )
                return Unit
            }
            // Turns each indicator event into calls on the chart window. The checks run in order:
            // added, removed, restored, changed. Any other IndicatorEvent subtype throws
            // NoWhenBranchMatchedException.
            5 -> {
                val chartIndicatorsBridge = this.captured as ChartIndicatorsBridge
                val indicatorUpdate = p1 as IndicatorEvent
                if (indicatorUpdate is IndicatorAdded) {
                    val tabId = indicatorUpdate.tabId
                    val indicator = indicatorUpdate.indicator
                    val config = ChartIndicatorsBridge.serialize(indicator)
                    // Every added indicator is placed on the chart in serialized form, and only
                    // Figure types are then also selected.
                    chartIndicatorsBridge.chartWindow.instrumentAdd(tabId, indicator.id, config, true)
                    val chartIndicator = indicator.type
                    if (chartIndicator is Figure) {
                        chartIndicatorsBridge.chartWindow.instrumentSelect(tabId, indicator.id)
                    }

                    return Unit
                } else {
                    if (indicatorUpdate is IndicatorRemoved) {
                        val tabId = indicatorUpdate.tabId
                        val indicatorId = indicatorUpdate.indicatorId
                        // A removal for an indicator the chart does not hold is skipped, so
                        // repeated or stale removals do nothing.
                        if (chartIndicatorsBridge.chartWindow.containsInstrument(tabId, indicatorId)) {
                            chartIndicatorsBridge.chartWindow.instrumentRemove(tabId, indicatorId)
                            return Unit
                        }
                        return Unit
                    } else {
                        if (indicatorUpdate is IndicatorsRestored) {
                            val tabId = indicatorUpdate.tabId
                            chartIndicatorsBridge.restoreIndicators(tabId, indicatorUpdate.indicators, true)
                            return Unit
                        } else {
                            if (indicatorUpdate !is IndicatorChanged) {
                                throw NoWhenBranchMatchedException()
                            }
                            val tabId = indicatorUpdate.tabId
                            val indicator = indicatorUpdate.indicator
                            // With skipChart set the change never reaches the chart. Otherwise
                            // there are three outcomes: a present and visible indicator is
                            // re-serialized and updated, a present but invisible one is hidden
                            // with its visibility value, and an absent one is added whatever
                            // isVisible says.
                            if (!indicatorUpdate.skipChart) {
                                if (chartIndicatorsBridge.chartWindow.containsInstrument(
                                        tabId,
                                        indicator.id
                                    )
                                ) {
                                    if (indicatorUpdate.isVisible) {
                                        chartIndicatorsBridge.chartWindow.instrumentUpdate(
                                            tabId,
                                            indicator.id,
                                            ChartIndicatorsBridge.serialize(indicator)
                                        )
                                        return Unit
                                    }
                                    chartIndicatorsBridge.chartWindow.instrumentHide(
                                        tabId,
                                        indicator.id,
                                        indicator.visibility
                                    )
                                    return Unit
                                }
                                chartIndicatorsBridge.chartWindow.instrumentAdd(
                                    tabId,
                                    indicator.id,
                                    ChartIndicatorsBridge.serialize(indicator),
                                    true
                                )
                                return Unit
                            }
                            return Unit
                        }
                    }
                }
            }
            6 -> {
                // Ignores captured. It opens the available-promocodes entry through the deposit
                // navigator found from the fragment passed in.
                FragmentNavigator.navigate(
                    DepositNavigatorFragment.getNavigator(
                        p1 as IQFragment
                    ),
                    AvailablePromocodesFragment.navEntry(), false, false, 6
                )
                return Unit
            }
            7 -> {
                val higherPayoutsVisibilityImpl = this.captured as HigherPayoutsVisibilityImpl

                val enabled = p1 as Boolean
                // When disabled, the result is a single false. When enabled, combineLatest waits
                // until both the repository's enabled flag and the weekly-riskfree feature stream
                // have emitted, then merges each pair of latest values with
                // PromoBiFunctionAdapter.
                return if (enabled) {
                    val feature = higherPayoutsVisibilityImpl.repository.observeEnabled().map(
                        FunctionAdapter(
                            Function(
                                7
                            ), 10
                        )
                    )
                    val feature1 =
                        higherPayoutsVisibilityImpl.features.observeEnabled("promo-centre-weekly-riskfree").switchMap(
                            FunctionBridge(
                                ViewModelCallbacks(
                                    higherPayoutsVisibilityImpl, 5
                                ), 8
                            )
                        )
                    val bool = Flowable.combineLatest(
                        feature,
                        feature1,
                        PromoBiFunctionAdapter(DiffComparator(2), 0)
                    )
                    bool
                } else {
                    val bool = Flowable.just(false)
                    bool
                }
            }
            8 -> {
                val phoneInputViewModel = this.captured as PhoneInputViewModel

                // ifEmpty turns "" into null, so the busy state is posted as true for any
                // non-empty text and false for empty text. For example, "" gives false and "7"
                // gives true.
                val orDefault = (p1 as CharSequence).toString().ifEmpty { null }
                phoneInputViewModel.busyState.postValue(orDefault != null)
                return Unit
            }
            9 -> {
                val kycFragment = this.captured as KycFragment

                val isQuestionnaireNeeded = p1 as Boolean
                // Either path takes only the first emitted element, turns it into a Single, and
                // delivers it on the main thread. With a null default, a source that completes
                // without emitting ends in a NoSuchElementException error rather than a value.
                if (isQuestionnaireNeeded) {
                    val sessionInfo =
                        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(
                            Session2.Defaults.observeState(kycFragment.accountRepository, null, null, 3)
                        , 0, null)
                            .observeOn(RxSchedulers.main)
                    sessionInfo.subscribe(
                        AssetCallbackConsumer(
                            LambdaAdapter(
                                kycFragment, 7
                            ), 5
                        ), IndexedSellConsumer(
                            ActionHandler(
                                8
                            ), 7
                        )
                    )
                } else {
                    // The status stream is mapped through a DelegatingFunction that wraps
                    // ResultActionFunction kind 12, which reads verificationState() from a
                    // VerificationInitData.
                    val verificationStatus = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(
                        kycFragment.accountRepository.observeStatus().map(
                            DelegatingFunction(
                                ResultActionFunction(12), 11
                            )
                        )
                    , 0, null)
                        .observeOn(RxSchedulers.main)
                    verificationStatus.subscribe(
                        CalculatorCallbackConsumer(
                            ContextBoundFunction(
                                kycFragment, 11
                            ), 6
                        ), FeedCallbackConsumer(
                            ValueMapper(
                                8
                            ), 8
                        )
                    )
                }
                return Unit
            }
            10 -> {
                val numericValue = p1 as Double

                val balanceData = this.captured as BalanceData
                // The amount is formatted with RoundingMode.DOWN, so it never rounds up past the
                // real value. It is paired with the balance currency's symbol and precision to
                // build the calculator state.
                return CalculatorViewModel.CalculatorState(
                    AmountFormatter.formatAmount(
                        numericValue,
                        0,
                        true,
                        false,
                        false,
                        RoundingMode.DOWN,
                        189
                    ), balanceData.currency.symbol(), balanceData.currency.precision()
                )
            }
            11 -> {
                val instrumentRepository = this.captured as InstrumentRepository
                // Ignores the argument and returns the repository's instrument stream filtered by
                // expirationChanged.
                return instrumentRepository.observeFilteredInstruments(InstrumentRepository.expirationChanged)
            }
            // Builds quick-pick amounts from a pair of numbers and the amount limits. The first
            // number scales the fractions, and the second is the key used to look up a saved
            // amount.
            12 -> {
                val fundsAmounts = this.captured as FundsAmountsProvider
                val (firstDigits, info) = p1 as Pair<Pair<Number, Number>, AmountLimits>;
                val firstOfTwo = firstDigits.first.toInt();
                val secondOfTwo = firstDigits.second.toInt();
                val amounts = ArrayList<Double>();
                val allAmounts = doubleArrayOf(.01, .02, .04, .05, .1, .2, .25, .4, .5, 1.0);
                val smallAmounts = doubleArrayOf(0.005, .01, .02, .04, 0.08, .1, 0.2, 0.3, 0.4, 0.5);
                val c: Double = fundsAmounts.savedAmounts.getAmount(secondOfTwo);
                // A saved amount of exactly 0.0 counts as none and is replaced by the minimum
                // amount from the limits.
                val amount = if (c == 0.0) FundsAmountsProvider.minAmount(info) else c;
                // As an example, take first=1000, minimum 1 and no saved amount. Then amount is 1,
                // upperFirst is false because 1 ≤ 200, and 1000 > 100, so the small fractions
                // apply.
                val upperFirst = (amount > 0.2 * firstOfTwo);
                // Smaller fractions when the reference amount is at most a fifth of the value
                val selectAmounts =
                    if (!upperFirst && firstOfTwo > (FundsAmountsProvider.minAmount(info) * 100).toInt()) smallAmounts else allAmounts;
                val size: Int = selectAmounts.size;
                // Each fraction is multiplied by the first number. A product below the minimum
                // becomes 1.0, not the minimum, and only products strictly below range.max are
                // kept. With first=1000 and max=300 this gives 5, 10, 20, 40, 80, 100 and 200; 300
                // is dropped.
                for (x in 0 until size) {
                    val d: Double = selectAmounts[x] * firstOfTwo;
                    // Several products can fall below the minimum, so 1.0 may appear more than
                    // once. With first=10 and minimum 1, the full fractions give 1.0 five times,
                    // followed by 2, 2.5, 4, 5 and 10.
                    val amount1 = if (d < FundsAmountsProvider.minAmount(info)) 1.0 else d;
                    if (amount1 < info.range.max) {
                        amounts.add(amount1);
                    }
                }
                return amounts;
            }
            else -> {
                // Handles kind 12's successors and every other unlisted kind. The captured view
                // model's invoice handler receives the withdrawal invoice.
                val withdrawInvoiceViewModel = this.captured as BooleanViewModel

                val withdrawInvoice = p1 as com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
                withdrawInvoiceViewModel.invoiceHandler.handle(withdrawInvoice)
                return Unit
            }
        }
    }
}
