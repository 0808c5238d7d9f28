/*
 * Runs one of twenty-one handlers, chosen by caseIndex, on a single argument, using the captured
 * target. Each branch casts its inputs to the types it expects; wrong types raise
 * ClassCastException. Error branches take a Throwable, log it and reset view-model state through
 * postValue or value setters. Mapping branches build a value from the argument and target:
 * TimerData, a copied PromocodeInputState, ChartSubscription, TemplateInitialState, an Optional,
 * or a reactive stream assembled with scan, filter/map or a first-element Single.
 */
package app.actions2

import android.util.SparseArray
import app.adapters.FlatMapAdapter
import app.callbacks.ConsumerAdapter
import app.callbacks2.TradingActionFunction
import app.defaults.DefaultValues
import app.expiration.ExpirationMapper
import app.functions.FallbackFunction
import app.functions2.MessageCommand
import app.functions8.TimerData
import app.instruments.functions.InstrumentUpdateAction
import app.logger.Logger2
import app.logs.LogTags
import app.mappers.ResultAdapter
import app.mapping.MappingAdapter
import app.popup.PopupManager
import app.portfolio.ClosedPositionFunction
import app.steps.EditableStepsMapper
import app.subscriptions.ChartSubscription
import app.chart.ChartTemplate
import com.google.common.base.Optional
import com.quavenor.zenmerio.templates.TemplateInitialState
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.PortfolioTab
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Assert
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutViewModel
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel
import com.quavenor.emailconfirmation.input.EmailInputViewModel
import com.quavenor.fragment.leftmenu.UnreadIndicatorViewModel
import com.quavenor.fragment.rightpanel.digital.DigitalRightPanelViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentHelper
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentViewModel
import com.quavenor.kyc.document.upload.poi.PoiOperator
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.provider.closed.ReducerAdapter
import com.quavenor.portfolio.provider.closed.SizedClosedPositionProvider
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.StakingConditionViewModel
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import org.threeten.bp.Duration

/**
 * Several small one-argument handlers in one class; [caseIndex] picks the handler
 * and [target] is the object it works on.
 */
class MixedEventFunction(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        // Any index other than 0 to 19 reaches the else branch, which expects a Boolean and a
        // MarginRightPanelViewModel.
        return when (caseIndex) {
            0 -> {
                val fragment = it as IQFragment
                val target = target as NavigationActions
                // The signals tools screen is opened before the fragment closes.
                target.commonRouter.openTools(fragment, ToolsScreen.SIGNALS)
                fragment.close()
                Unit
            }
            1 -> {
                val it = it as Duration
                val target = target as Duration
                // The argument becomes the first TimerData value and the captured Duration the
                // second.
                TimerData(it, target)
            }
            2 -> {
                val it = it as PromocodeInputState
                val target = target as List<*>
                // The message combines a string resource with the list size as text, so a list of
                // 3 passes "3". hasError is always true, and hasInput is false only for an empty
                // list.
                it.copy(
                    infoMessage = LazyString.from(2132086359, target.size.toString()),
                    hasInput = target.isNotEmpty(),
                    hasError = true
                )
            }
            3 -> {
                val error = it as Throwable
                val target = target as EmailInputViewModel
                // First the saving result is posted, then a toast is shown, then the error is
                // logged. The error is not rethrown, so the branch returns Unit.
                target.savingResult.postValue(EmailInputViewModel.EmailSavingResult.ERROR)
                CoreServices.showToast(1, CoreServices.getString(2132086255))
                Logger2.error("Unable to change email", error)
                Unit
            }
            4 -> {
                val (bonus, balance) = it as Pair<AldaFen, BalanceData>
                // If execution gets past this check, the elvis below still turns a null wager into
                // 0.
                Assert.nonNull(bonus.wager, "deposit bonus wager is null")
                val wager0 = bonus.wager ?: 0
                // A bonus counts as a deposit bonus exactly when depositInfo is non-null.
                val isDeposit = bonus.depositInfo != null
                val amount = bonus.amount
                val currency = balance.balance.currency
                val timeoutDate = bonus.timeout
                (target as AldaFenFaqViewModel).buildFaqItems(wager0, isDeposit, amount, currency, timeoutDate)
            }
            5 -> {
                val instrument = it as Instrument
                val target = target as ChartSubscriptionsHelper.SubscriptionParams
                // Label and interval come from the subscription params. Asset id, type and
                // leverage come from the instrument, and the expiration type is mapped from its
                // nearest expiration.
                ChartSubscription(
                    target.label,
                    instrument.assetId,
                    instrument.type,
                    instrument.leverage,
                    target.interval,
                    ExpirationMapper.toExpirationType(instrument.nearestExpiration)
                )
            }
            6 -> {
                // The balance value is only type-checked and is otherwise unused. The returned
                // stream emits DefaultValues.value first, then whatever the captured Flowable
                // emits.
                it as BalanceData
                val target = target as Flowable<Any?>
                target.startWith(listOf(DefaultValues.value))
            }
            7 -> {
                val it = it as ChartTemplate
                val target = target as SparseArray<*>
                // The captured SparseArray and the template's indicators, figures, config and name
                // fill the state, and the template itself is passed last.
                TemplateInitialState(
                    target,
                    it.indicators,
                    it.figures,
                    it.config,
                    it.name,
                    it
                )
            }
            8 -> {
                val it = it as CashboxCounting
                val target = target as CashoutViewModel
                val analytics = target.analytics
                // The event carries one field, is_ftd, taken from isFtd() on the counting. The
                // branch returns whatever tracker.event returns.
                val params = AnalyticsParams.newJson()
                AnalyticsParams.put(params, "is_ftd", it.isFtd())
                analytics.tracker.event("bonus_offer-show", params)
            }
            9 -> {
                val it = it as Throwable
                val target = target as KycUploadPoiDocumentViewModel
                // uploadRequested is set false first; then the error is mapped to a message and
                // posted as a MessageCommand with the number 4.
                target.uploadRequested.postValue(false)
                val message = target.errorMapper.toMessage(it)
                target.holder.commands.postValue(MessageCommand(message, 4))
                Unit
            }
            10 -> {
                val it = it as AudEvent<*>
                // The event payload must be a PortfolioPosition; any other payload type throws
                // here.
                val pc = it.payload as PortfolioPosition
                val target = target as SizedClosedPositionProvider
                // Returns a ClosedPositionFunction built from the position and the provider
                // without invoking it.
                ClosedPositionFunction(2, pc, target)
            }
            11 -> {
                val it = it as StakingConditionInfoState
                val target = target as StakingConditionViewModel
                // scan is seeded with the incoming state, so it emits that state first and then
                // each state folded from the intents through the reducer. doOnNext hands every
                // emitted state to the reloader adapter.
                target.intents.scan(it, ReducerAdapter(PoiOperator<Any, Any, Any>(2), 1))
                    .doOnNext(ConsumerAdapter(target.reloader, 9))
            }
            12 -> {
                val optional = it as Optional<*>
                // Guava's get() throws on an absent Optional. A present list is mapped, and a null
                // mapping result becomes an absent Optional through fromNullable.
                val list = optional.get() as List<*>
                Optional.fromNullable((target as EditableStepsMapper).map(list))
            }
            13 -> {
                val it = it as InstrumentMapper
                // Limits are computed once from the instrument, before the stream is read, and are
                // captured by the success action.
                val limits = MarginCalculations.getLimits(it.instrument)
                val target = target as CrossMarginQuantityModelImpl
                val instrumentStream = target.repository.instrumentStream(it.instrument)
                // Index 0 with a null default behaves like firstOrError: the Single takes the
                // first instrument emitted, or ends in an error if the stream completes empty.
                // doOnSuccess then runs the update action.
                io.reactivex.internal.operators.flowable.FlowableElementAtSingle(instrumentStream, 0, null)
                    .doOnSuccess(FlatMapAdapter(InstrumentUpdateAction(target, limits, it, 1), 6))
            }
            14 -> {
                val it = it as Throwable
                // The error is logged and the unread count is reset to 0, so a failed load shows
                // no unread badge.
                Logger2.errorWithTag(LogTags.TAG, it.message, it)
                val target = target as UnreadIndicatorViewModel
                target.unreadCount.postValue(0)
                Unit
            }
            15 -> {
                val it = it as IQFragment
                val target = target as PopupManager
                // Opens the portfolio on its OPEN tab from the given fragment.
                target.router.openPortfolio(it, PortfolioTab.OPEN)
                Unit
            }
            16 -> {
                val it = it as Throwable
                Logger2.error("Unable to change margin tpsl", it)
                val target = target as HorMarginTpslViewModel
                target.isVisible.value = false
                Unit
            }
            17 -> {
                val it = it as CfdInstrument
                val instrumentStream = InstrumentManager.observeInstrument(it.id, it.instrument.instrumentType)
                // The captured target is used as a function and wrapped into the filter predicate.
                // The instrument is observed by the id and instrument type of the CfdInstrument.
                val target = target as (Any?) -> Any?
                instrumentStream
                    .filter(MappingAdapter(TradingActionFunction(target, 8), 15))
                    .map(ResultAdapter(FallbackFunction(16), 10))
            }
            18 -> {
                val it = it as Instrument
                val target = target as DigitalRightPanelViewModel
                // Leverage comes from InstrumentHelper rather than directly from the instrument.
                target.panelRepository.observeData(it.id, it.expiration, InstrumentHelper.getLeverage(it))
            }
            19 -> {
                val it = it as Throwable
                val target = target as CalculatorViewModelImpl
                val stateHolder = target.stateHolder
                // Only data is cleared to null; copy keeps every other field of the current state.
                stateHolder.value = stateHolder.value.copy(data = null)
                Logger2.errorWithTag(CalculatorViewModelImpl.TAG, "Error during loading data", it)
                Unit
            }
            else -> {
                val it = it as Boolean
                val target = target as MarginRightPanelViewModel
                // The Boolean is posted as the panel's visibility.
                target.visibilityLiveData.postValue(it)
                Unit
            }
        }
    }
}
