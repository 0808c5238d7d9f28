/*
 * Runs one of several unrelated callback bodies selected by the integer given at construction. The
 * values 0 to 10 each name a branch, and any other value reaches the payout-error branch. Each
 * branch casts the untyped target and argument to the types it expects, so a wrong pairing throws
 * ClassCastException. Branches that build data return it: a shared invoice stream, strike rows, a
 * countdown Flowable, a map, a banner stream or a parsed object. View and LiveData updates return
 * Unit.
 */
package app.ui.callbacks2

import app.functions3.DelegatingFunction
import adapters.MappingFunction
import app.functions3.TaggedDelegate
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.ui.focus.FocusState
import bindings.ConfirmationViewHolder
import cashback.CashbackData
import com.quavenor.R
import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.SpannableBuilder
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBannerUseCaseImpl
import com.quavenor.deposit.invoice.InvoiceArguments
import com.quavenor.fragment.rightpanel.data.StrikeInstrumentData
import com.quavenor.instrument.amounttools.CalculatorViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.KycBuilder
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitCombiner
import com.quavenor.welcome.sybefen.SybeFenViewModel
import deposits.CashbackWithDepositFunction
import app.functions3.FunctionAdapter3
import app.pricing.calc.ObservableHandler
import helpers.JsonParsing
import helpers.ViewStubHelper
import app.lambda.ViewUtils
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableTakeUntilPredicate
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import levels.LevelsBinder
import levels.LevelsInflateListener
import levels.LevelsUpdate
import logging.Logger
import payout.PayoutLog
import payout.PayoutViewModel
import strikes.ChartUpdateFunction
import strikes.StrikeListProvider

class MultiCaseFunction(
    val target: kotlin.Any?,
    val selector: Int
) : Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(
        p0: kotlin.Any?
    ): kotlin.Any? {
        when (selector) {
            0 -> {
                var invoiceArguments = p0 as InvoiceArguments
                // The fetched invoice is mapped with the amount and bonus flag from the arguments,
                // and the result goes through RxExt.replayShared before it is returned.
                val invoice = (target as DepositSelectionViewModel).invoiceRepository.getInvoice(
                    invoiceArguments.id
                ).map(
                    DelegatingFunction(
                        SmsConsentReceiver(
                            invoiceArguments.amount,
                            invoiceArguments.fromBonus
                        ),
                        3
                    )
                )
                return RxExt.replayShared(invoice)
            }
            1 -> {
                val strikeOption = p0 as StrikeOption
                val asset = strikeOption.asset
                val selectedStrike = strikeOption.selectedStrike()
                val strikes = target as StrikeListProvider
                return buildList {
                    // Strikes are ordered by the provider's comparator, and hidden ones are
                    // skipped, so the list may be shorter than the input or empty.
                    for (strike in (strikeOption.strikes as Iterable<Strike>).sortedWith(strikes.strikeOrder)) {
                        if (!strike.isHidden()) {
                            val text = AmountFormatter.format(strike.value, asset.minorUnits)
                            // The second part of the formatted value is drawn in white
                            val strikeTitle = SpannableStringBuilder()
                            val deque = ArrayDeque<SpannableBuilder.SpanStart>()
                            // The formatted text is split before its last three characters. For
                            // example, "1.23456" gives a plain "1.23" and a coloured "456". Text
                            // of three characters or fewer is coloured whole.
                            strikeTitle.append(text.dropLast(3))
                            deque.addLast(SpannableBuilder.SpanStart(strikeTitle.length, ForegroundColorSpan(-1)))
                            strikeTitle.append(text.takeLast(3))
                            // The deque holds the one recorded start, and each span runs from its
                            // start to the current end of the title.
                            while (!deque.isEmpty()) {
                                val spanStart = deque.removeLast()
                                strikeTitle.setSpan(spanStart.span, spanStart.start, strikeTitle.length, 17)
                            }
                            // A row is marked selected only when its strike equals the option's
                            // selected strike.
                            add(
                                ChartUpdateFunction(
                                    strike,
                                    strikeTitle,
                                    selectedStrike == strike
                                )
                            )
                        }
                    }
                }
            }
            2 -> {
                var millisToRetry = p0 as Long
                // The first tick fires immediately and the rest follow every second on the view
                // model's scheduler. Each tick is mapped together with the remaining milliseconds.
                val countdown = Flowable.interval(
                    0L,
                    1L,
                    TimeUnit.SECONDS,
                    (target as SybeFenViewModel).scheduler
                ).map(MappingFunction(FunctionAdapter3(millisToRetry, 3), 3))
                // The stream emits until the first item that passes the predicate, emits that item
                // too, then completes.
                return FlowableTakeUntilPredicate(countdown, TaggedDelegate(ObservableHandler(1), 5))
            }
            3 -> {
                var fragment = p0 as IQFragment
                CoreServices.getInstance()
                var kycBuilder: KycBuilder = KycBuilder()
                // Both the entry source and the step type are set before start, so the KYC flow
                // opens with them already applied.
                KycBuilder.setEntrySource(KycOpenedSource.SIDEBAR_MENU)
                KycBuilder.setStepType(kycBuilder, target as KycStepType)
                kycBuilder.start(fragment)
                return Unit
            }
            4 -> {
                var results = p0 as Array<kotlin.Any?>
                var linkedHashMap = LinkedHashMap<kotlin.Any?, kotlin.Any>()
                // Pairs each key with the result at the same index, skipping missing results
                (target as Collection<kotlin.Any?>).forEachIndexed { index, next ->
                    val value = results.getOrNull(index)
                    if (value != null) {
                        // A repeated key keeps its last non-null result, and the LinkedHashMap
                        // preserves the first insertion order of keys.
                        linkedHashMap.put(next, value)
                    }
                }
                return linkedHashMap
            }
            5 -> {
                var cashbackData = p0 as CashbackData
                val cashbackDepositPerformBannerUseCaseImpl = target as CashbackDepositPerformBannerUseCaseImpl
                // The deposit banner is built only when cashback is enabled, its conditions are
                // available, and a positive whole amount is left.
                if (cashbackData.isEnabled && cashbackData.conditionsState == CashbackConditionsState.AVAILABLE) {
                    val availableAmount = cashbackData.availableAmount
                    // toInt truncates, so an available amount of 0.5 counts as zero and the banner
                    // stays hidden.
                    if (availableAmount != null && availableAmount.toInt() > 0) {
                        val status = cashbackData.status
                        if (status == CashbackStatus.NEED_DEPOSIT || status == CashbackStatus.EXPIRED || status == CashbackStatus.PAID) {
                            var depositSelectionViewModel: DepositSelectionViewModel = cashbackDepositPerformBannerUseCaseImpl.depositSelectionViewModel
                            // Amount and billing currency are both observed on the computation
                            // scheduler. The banner is recomputed whenever either emits, once both
                            // have emitted.
                            return Flowable.combineLatest(
                                depositSelectionViewModel.amountProcessor.observeOn(
                                    RxSchedulers.computationScheduler
                                ),
                                depositSelectionViewModel.currencyBillingProcessor.observeOn(
                                    RxSchedulers.computationScheduler
                                ),
                                MinProfitCombiner(
                                    CashbackWithDepositFunction(
                                        cashbackData,
                                        cashbackDepositPerformBannerUseCaseImpl
                                    ),
                                    1
                                )
                            )
                        }
                    }
                }
                // Every case that fails a check above ends here with a single hidden-banner item.
                var just = Flowable.just(CashbackDepositPerformBanner.GONE)
                return just
            }
            6 -> {
                var levelsUpdate = p0 as LevelsUpdate
                var levelsBinder = target as LevelsBinder
                var viewStub = levelsBinder.stub
                var hasLevels: Boolean
                if (levelsUpdate.takeProfit == null && levelsUpdate.stopLoss == null) hasLevels =
                    false else hasLevels = true
                // The plain container is shown only when there is neither take profit nor stop
                // loss, and is hidden otherwise.
                var showContainer: kotlin.Boolean = !hasLevels
                var view = levelsBinder.container
                ViewUtils.setVisible(
                    view,
                    showContainer
                )
                if (hasLevels) {
                    // On first use the listener is attached before inflating, so it sees the
                    // inflated view. Later updates rebuild the binding from the root stored as a
                    // tag on the stub.
                    if (!ViewStubHelper.isInflated(viewStub)) {
                        viewStub.setOnInflateListener(
                            LevelsInflateListener(viewStub, levelsBinder))
                        viewStub.inflate()
                    } else {
                        var tag = viewStub.getTag(R.id.levelsViewStubRoot) as View
                        levelsBinder.binding = ConfirmationViewHolder.of(tag)
                    }
                    viewStub.setVisibility(View.VISIBLE)
                    val confirmationViewHolder = levelsBinder.binding
                    // If no binding exists yet, the levels are left unbound while the stub still
                    // becomes visible.
                    if (confirmationViewHolder != null) {
                        var levelView = confirmationViewHolder.tpLevel
                        LevelsBinder.bindLevel(
                            levelView,
                            levelsUpdate.takeProfit
                        )
                        var levelView2 = confirmationViewHolder.slLevel
                        var stopLoss = levelsUpdate.stopLoss
                        LevelsBinder.bindLevel(
                            levelView2,
                            stopLoss
                        )
                        // Label strings are resolved through the container view, and each label is
                        // set after its level is bound.
                        levelView.label.setText(
                            ViewUtils.getString(
                                R.string.take_profit,
                                view
                            )
                        )
                        levelView2.label.setText(
                            ViewUtils.getString(
                                R.string.stop_loss,
                                view
                            )
                        )
                    }
                } else {
                    ViewUtils.hide(viewStub)
                }
                return Unit
            }
            7 -> {
                (target as CalculatorViewModel).isOptionLiveData.postValue(
                    (p0 as TabInfo).instrument.instrumentType.isOption()
                )
                return Unit
            }
            8 -> {
                (target as StrikeInstrumentData).candle = p0 as Candle
                return Unit
            }
            9 -> {
                val json = p0 as String
                // The target must be the class to parse into, and the parsed object is returned.
                return JsonParsing.fromJson(target as Class<*>, json)
            }
            10 -> {
                (target as Function1<kotlin.Any?, kotlin.Any?>).invoke((p0 as FocusState).isFocused)
                return Unit
            }
            else -> {
                var error = p0 as Throwable
                var payoutViewModel = target as PayoutViewModel
                // Progress is cleared before the mapped error message is emitted, and the error is
                // then logged at debug level under the payout tag.
                payoutViewModel.progress.setValue(false)
                payoutViewModel.errorMessages.emit(payoutViewModel.errorMapper.toMessage(error))
                Logger.d(PayoutLog.TAG, "Error while creating payout", error)
                return Unit
            }
        }
    }
}
