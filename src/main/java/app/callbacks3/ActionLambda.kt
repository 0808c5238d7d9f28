/*
 * Runs one of several single-argument callbacks, chosen by an integer type code. invoke casts the
 * argument and the stored target to the classes that code expects, then updates that target's
 * state, views or reactive streams. Codes 0 to 14 each handle one case. Any other code treats the
 * argument as a response string and the target as a config source name. Branches that build
 * something (a handler, Rx sources, a withdraw navigator state, a configuration) return it, and
 * the rest end in Unit.
 */
package app.callbacks3

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.config.ConfigSource
import app.deposit.billing.NfcAnimationListener
import app.deposit.complete.TextConcat
import app.aldafen.AldaFenRepository
import app.dispatch.ListFormatter
import app.lambda.FragmentUtils
import app.lambda.TextFormatting
import app.lambda.ViewHelper
import app.lambda.ViewUtils
import app.logging.AppLogger
import app.lookup.LookupCallable
import app.lookup.LookupRepository
import app.navigation.BaseNavigatorFragment
import app.options.OptionsData
import app.options.OptionsTotals
import app.promocodeinput.PromocodeInputEvent
import app.reactive.AsyncCompletable
import app.trading.option.ExpiryOrClickHandler
import app.trading.option.OptionTradingModel
import app.ui.callbacks2.PathHolder
import app.withdraw.WithdrawData
import app.withdrawnav.BalanceContext
import app.withdrawnav.PayoutFieldComparator
import app.withdrawnav.WithdrawMethodComparator
import app.withdrawnav.WithdrawNavigatorState
import com.airbnb.lottie.LottieComposition
import com.quavenor.LossLimitType
import com.quavenor.R
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.core.Core
import com.quavenor.core.ResourceStrings
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.core.response.ConfigurationResponse
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.withdraw.response.AmountLimits
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.PayoutFieldType
import com.quavenor.core.microservices.withdraw.response.WithdrawMethodType
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonPayoutField
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.HapticFeedback
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.NfcScanDarkFragment
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.deposit.dark.cashout.domain.BonusPromocodeTask
import com.quavenor.deposit.dark.cashout.domain.CashoutNotApplyedBonusException
import com.quavenor.deposit.dark.cashout.domain.PromocodeUseCase
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqDialog
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.expirable.horizont.ExpirableInstrumentFragment
import com.quavenor.instruments.Instrument
import com.quavenor.invest.history.data.InvestHistoryBalanceFilter
import com.quavenor.kyc.profile.steps.country.KycCountryViewModel
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.withdraw.navigator.MethodAlertData
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import java.math.BigDecimal

/** Callback whose behaviour is chosen by [type]; [target] is the object it acts on. */
class ActionLambda(val target: Any, val type: Int) : Function1<Any?, Any?> {
    /**
     * Each branch starts with unchecked casts, so the caller must pair type with a matching target
     * and argument class or a ClassCastException follows; code 3 never reads the argument and code
     * 2 only casts it.
     */
    override fun invoke(obj: Any?): Any? {
        when (type) {
            0 -> {
                obj as Order
                target as OrderTpslState
                // A positive trailing distance means the order uses a trailing stop; the loss
                // limit type changes only when the stored flag was false, not when it is still
                // empty, so the first order seen just records the flag.
                if (obj.trailingStopDistance > 0.0) {
                    if (target.flag.value == false) {
                        target.lossLimitTypeData.value = LossLimitType.TRAILING_STOP
                    }
                    target.flag = Optional.of(true)
                } else {
                    // Leaving a trailing stop restores STOP_LOSS and the order's stop-loss kind,
                    // falling back to PNL when the order has none.
                    if (target.flag.value == true) {
                        target.lossLimitTypeData.value = LossLimitType.STOP_LOSS
                        target.tpslKindData.value = obj.stopLossKind ?: TPSLKind.PNL
                    }
                    target.flag = Optional.of(false)
                }
            }
            1 -> {
                obj as Boolean
                target as ExpirableInstrumentFragment
                ViewHelper.animateChanges(target.binding.root)
                target.binding.profitGroup.visibility = if (obj) View.VISIBLE else View.GONE
            }
            2 -> {
                obj as Bundle
                target as CardSideVerificationViewModel
                // The bundle's contents are not read; any result triggers a reload.
                target.reload()
            }
            3 -> {
                target as PromocodeInputUseCaseImpl
                // Done is emitted whatever argument arrives.
                target.events.emit(PromocodeInputEvent.Done)
            }
            4 -> {
                obj as Instrument
                target as OptionTradingModel
                // Nothing is acted on here; a new ExpiryOrClickHandler holding the model and
                // instrument is returned for the caller to use.
                return ExpiryOrClickHandler(0, target, obj)
            }
            5 -> {
                obj as LottieComposition
                target as NfcScanDarkFragment
                // The composition can arrive after the fragment is no longer added, and then the
                // binding is left untouched.
                if (target.isAdded) {
                    val lottie = target.binding.animationView
                    lottie.setComposition(obj)
                    lottie.playAnimation()
                    val runnable = NfcAnimationListener(lottie, target)
                    lottie.addAnimatorListener(runnable)
                }
            }
            6 -> {
                // An empty Optional or a null currency returns Unit here, before any view is
                // changed.
                val currency = (obj as Optional<*>).value as Currency? ?: return Unit
                target as CompletePaymentDarkFragment
                // amount.value must hold a non-null BigDecimal or this cast throws.
                val f = AmountFormatter.format(target.amount.value as BigDecimal, currency, true, false, false, 12)
                val b = TextConcat.concat("+ ", f)
                target.binding.animationView.pauseAnimation()
                target.binding.animationView.setRepeatCount(0)
                target.showAnimation(PathHolder("lottie/completion/buy_sell_success_light.json"))
                ViewUtils.hide(target.binding.copyErrorMessage)
                HapticFeedback.vibrate(100L)
                ViewUtils.hide(target.binding.resultTextTitle)
                ViewUtils.hide(target.binding.bottomContainer)
                target.binding.processingText.setText(R.string.deposit_completion_processing)
                val string = target.getString(R.string.cash_transactions)
                val title = TextFormatting.format(string)
                // The line reads the formatted title, a colon, then the amount prefixed with "+ ",
                // as in "<title>: + <formatted amount>".
                target.binding.resultText.text = "$title: $b"
                ViewUtils.show(target.binding.resultText)
                ViewUtils.show(target.binding.back)
            }
            7 -> {
                obj as IQFragment
                val bonusRepository = target as AldaFenRepository
                // The FAQ dialog is opened from the given fragment through the repository's
                // router.
                bonusRepository.router.navigate(obj, AldaFenFaqDialog.navEntry(), null)
            }
            8 -> {
                val pair = obj as Pair<OptionsData, OptionsTotals>
                target as OptionsUseCase
                // Both halves of the pair are published, data first and totals second.
                target.optionsData.setValue(pair.first)
                target.optionsTotals.setValue(pair.second)
            }
            9 -> {
                val country = obj as Country?
                target as KycCountryViewModel
                val event = target.screenEvent
                if (event != null) {
                    // Tracking runs only when a screen event is set, and a null country is
                    // reported with id -1.
                    val id = country?.id ?: -1L
                    target.analytics.trackCountry(event, id)
                }
                if (country != null) {
                    // A null country skips this block; otherwise a pending country equal to the
                    // chosen one is cleared before the choice is posted.
                    if (target.pendingCountry.value == country) {
                        target.pendingCountry.postValue(null)
                    }
                    target.chosenCountry.postValue(country)
                }
            }
            10 -> {
                val iQFragment = obj as IQFragment
                target as InvestHistoryBalanceFilter
                val baseNavigatorFragment: BaseNavigatorFragment? =
                        (FragmentUtils.findParent(iQFragment, BaseNavigatorFragment::class.java, true))
                val parentFragmentManager = FragmentUtils.fragmentManager(baseNavigatorFragment)
                // The filter is sent as a fragment result under BALANCE_FILTER_RESULT, with key
                // BALANCE_FILTER, on the fragment manager of the parent BaseNavigatorFragment;
                // only a listener registered on that manager for this key receives it, and the
                // fragment closes afterwards.
                parentFragmentManager.setFragmentResult("BALANCE_FILTER_RESULT", bundleOf(
                        "BALANCE_FILTER" to target
                                                                                      ))
                iQFragment.close()
            }
            11 -> {
                val query = obj as String
                target as LookupRepository
                val promo = LookupCallable(query)
                // The lookup runs only when the returned Maybe is subscribed, not when this
                // callback runs; a null result from the callable completes it empty.
                return MaybeFromCallable(promo)
            }
            12 -> {
                obj as List<Promocode>
                // Only the first DEPOSIT_BONUS promocode is used and any later ones are ignored;
                // with none, the result is a Completable that fails with
                // CashoutNotApplyedBonusException.
                val firstOrNull = obj.firstOrNull { it.type == PromoCodeType.DEPOSIT_BONUS } ?: return AsyncCompletable.error(
                        CashoutNotApplyedBonusException()
                                                                                     )
                target as PromocodeUseCase
                // BonusPromocodeTask runs only after apply completes; if apply fails the task is
                // skipped and the error passes through.
                return target.repository.apply(firstOrNull.code)
                        .andThen(io.reactivex.internal.operators.completable.CompletableFromAction(BonusPromocodeTask(target, firstOrNull)))
            }
            13 -> {
                obj as Throwable
                target as TournamentDetailsRootViewModel
                // The throwable is logged with the tournament id and is not rethrown.
                val message = ListFormatter.format(target.tournamentId, "Error when observing loading ")
                AppLogger.error(TournamentDetailsRootViewModel.TAG, message, obj)
            }
            14 -> {
                obj as WithdrawData
                target as WithdrawNavigatorViewModel
                // Balance data is published before the state is built, so observers get it ahead
                // of the full state.
                target.balanceData.setValue(obj.balanceData)

                // Only REFUND one-click methods count toward the total; refunds of 30.0 and 20.0
                // give 50.0 and ONE_CLICK, while no refunds give 0.0 and COMMON.
                val oneClickMethods = obj.oneClickMethods.filter { it.type == PayoutCashboxOneClickV2.Type.REFUND }
                val total = oneClickMethods.sumByDouble { it.amount }
                val type =
                        if (total > 0.0) WithdrawMethodType.ONE_CLICK else WithdrawMethodType.COMMON

                val balanceContext = BalanceContext(obj.balanceData, obj.methodLimits, total)
                val avg = balanceContext.limits
                val params = balanceContext.balance

                val commonWithdrawMethods = obj.methods.map { value ->
                    val fields = value.fields.sortedWith(PayoutFieldComparator)
                    // Each method's limit comes from the available amount and the limits entry
                    // looked up by that method's id.
                    val limit = AmountLimits.calculate(value, params.availableAmount, avg[value.id])
                    value.copy(fields = fields, amountLimit = limit)
                }
                val precision = obj.balanceData.currency.precision
                // With precision 0 the amount field accepts only a run of digits, as the else
                // branch shows.
                val regex = if (precision > 0) {
                    androidx.camera.camera2.internal.x0_2.b(precision, "\\d+|\\d+\\.\\d{1,", "}")
                } else {
                    "\\d+"
                }
                val commonPayoutFields = listOf(
                        CommonPayoutField("amount",
                                          ResourceStrings.getString(R.string.withdraw_amount),
                                          "front.amount",
                                          PayoutFieldType.TEXT,
                                          regex,
                                          255,
                                          true,
                                          ""))

                // One-click methods get the shared amount field placed ahead of their own fields,
                // plus a limit computed the same way as for common methods.
                val oneClickMethodsWithParams = obj.oneClickMethods.map { value ->
                    val limit = AmountLimits.calculate(value, params.availableAmount, avg[value.id])
                    value.copy(fields = commonPayoutFields + value.fields, amountLimit = limit)
                }

                // Common methods are reordered by WithdrawMethodComparator, while one-click
                // methods keep their incoming order and always come after them.
                val allMethods = commonWithdrawMethods.sortedWith(WithdrawMethodComparator()) + oneClickMethodsWithParams

                val methods = mutableMapOf<CommonBaseWithdrawMethod, MethodAlertData>()

                // A method gets an entry only when alertFor returns non-null, keyed by that
                // method.
                allMethods.forEach { method ->
                    target.alertProvider.alertFor(method, type, balanceContext, obj.warnings)?.let { methods[method] = it }
                }

                // Inactive warnings are dropped from the state, though alertFor above received the
                // full list.
                val uvWarnings = obj.warnings.filter { it.isActive }

                return WithdrawNavigatorState(allMethods,
                           obj.settings,
                           obj.balanceData,
                           type,
                           methods,
                           uvWarnings,
                           false,
                           obj.status,
                           obj.isEnabled).apply {
                    // The state is both posted to the holder and returned to the caller.
                    target.stateHolder.state.postValue(this)
                }
            }
            else -> {
                obj as String
                // The helper's result must be a ConfigurationResponse or the cast throws.
                val body = androidx.camera.camera2.internal.c_2.a(
                        Core.getInstance() as IQHorApplication, obj, ConfigurationResponse::class.java
                ) as ConfigurationResponse
                // An unsuccessful response throws, with the raw string in the message, instead of
                // returning a configuration.
                if (!body.isSuccessful) {
                    throw RuntimeException(TextConcat.concat("Response is not successful: ", obj))
                }
                // Here the target is a source name, wrapped in ConfigSource and attached to the
                // configuration before it is returned.
                body.configuration.source = ConfigSource(target as String)
                return body.configuration
            }
        }
        // Branches without their own return end here with Unit.
        return Unit
    }
}
