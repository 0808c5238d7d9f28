/*
 * Collects thirteen callbacks for several view models, one chosen by arity, with captured holding
 * the object that the chosen branch needs: a view model, counter, use case, provider or cached
 * single. Some branches push results into LiveData or state fields and return Unit. Others return
 * a new value, such as a stream, a callback object or a recalculated state. The branches share
 * nothing but captured, so each call depends only on its argument and that object.
 */
package viewmodel

import activitylog.ActivityErrorHandler
import cashbackmodel.CashbackInfo
import cashbackstate.AmountState
import cashbackstate.EmptyState
import cashbackstate.HiddenState
import cashbackstate.ProgressState
import cashbackstate.VolumeState
import chathandlers.ChatEventHandler
import chathandlers.ChatMessageErrorHandler
import chatmessages.ChatMessageHandler
import chatstream.ChatEventErrorHandler
import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.chat.viewmodel.ChatViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.useractivity.UserActivityRequests
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.AmountType
import com.quavenor.deposit.dark.perform.ConvertedAmountUseCaseImpl
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.popups_api.CashbackIndicatorTooltipPopup
import com.quavenor.popups_api.CashbackProgressPopup
import com.quavenor.promo_centre.domain.HigherPayoutsVisibilityImpl
import com.quavenor.security.SecurityViewModel
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import com.quavenor.view.multiasset.MultiAssetViewModel
import com.quavenor.welcome.sybefen.SybeFenViewModel
import conversion.ConversionData
import cryptoamount.CryptoAmount
import fallback.FallbackProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCache
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.internal.subscriptions.SubscriptionHelper
import logging.Logger
import phone.confirmation.PhoneInputViewModel
import traffic.TrafficHandler
import app.sybefen.verify.SybeFenTags
import uievents.ErrorMessage
import userevents.UserActivityHandler
import java.util.concurrent.atomic.AtomicLong

class ViewModelCallbacks(
    val captured: Any?,
    val arity: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (arity) {
            0 -> {
                val option = value as BinaryOption
                // Returns a new callback object bound to the chooser view model and this option,
                // instead of acting on the option now.
                ExpirationChooserCallbacks(captured as BinaryExpirationChooserViewModel, option, 0)
            }
            1 -> {
                val error = value as Throwable
                // After a failed login the view model goes back to its initial state and its
                // progress flag is switched off.
                Logger.logError(SybeFenTags.tag, "Error during logging in", error)
                val viewModel = captured as SybeFenViewModel
                viewModel.applyState(viewModel.states.initial)
                viewModel.progress.value = false
                Unit
            }
            2 -> {
                // The security items depend only on whether the optional holds a value. postValue
                // lets this update be made from a background thread.
                val optional = value as Optional<*>
                (captured as SecurityViewModel).items.postValue(SecurityViewModel.buildItems(optional.isPresent()))
                Unit
            }
            3 -> {
                val model = captured as ChatViewModel
                // Earlier subscriptions are disposed and cancelled first, so calling this again
                // does not leave the old streams subscribed alongside the new ones.
                model.busDisposables?.dispose()
                val subscriber = model.messageSubscriber
                if (subscriber != null) {
                    SubscriptionHelper.cancel(subscriber)
                }
                // The activity and chat-event streams are subscribed on the background scheduler.
                // Both are kept in one CompositeDisposable, so a later call can dispose them
                // together.
                val activityStream = UserActivityRequests.userActivityStream.subscribeOn(RxSchedulers.background)
                val onActivity = UserActivityHandler(3)
                val onActivityError = ActivityErrorHandler(0)
                val activityDisposable = activityStream.subscribe({ onActivity(it) }, { onActivityError(it) })
                val chatEvents = ChatRequests.chatEventsStream.subscribeOn(RxSchedulers.background)
                val onChatEvent = ChatEventHandler(3)
                val onChatEventError = ChatEventErrorHandler(1)
                val chatDisposable = chatEvents.subscribe({ onChatEvent(it) }, { onChatEventError(it) })
                model.busDisposables = CompositeDisposable(activityDisposable, chatDisposable)
                val messages = ChatRequests.chatMessageStream.subscribeOn(RxSchedulers.background)
                val onMessage = ChatMessageHandler(2)
                val onMessageError = ChatMessageErrorHandler(2)
                // The message subscription is stored apart as a subscriber, so the next call can
                // cancel it through SubscriptionHelper.
                model.messageSubscriber =
                    messages.subscribe({ onMessage(it) }, { onMessageError(it) }) as LambdaSubscriber<*>
                Unit
            }
            4 -> {
                // The error must be non-null. It is reported together with the counter's current
                // value, read but not incremented here, and the account's country id.
                val error = value as Throwable?
                val counterValue = (captured as AtomicLong).get()
                val countryId = CoreServices.getAccount().countryId
                TrafficHandler.reportError(counterValue, countryId, error!!, true, true)
                Unit
            }
            5 -> {
                val isEnabled = value as Boolean
                // A stream is returned either way. When enabled, it is the live visibility stream
                // delivered on the main scheduler; otherwise it is a single false.
                if (isEnabled) {
                    (captured as HigherPayoutsVisibilityImpl).visibilityStream.observeOn(RxSchedulers.main)
                } else {
                    Flowable.just(false)
                }
            }
            6 -> {
                val (showIndicator, info) = value as Pair<Boolean?, CashbackInfo>
                // A null first element of the pair throws here.
                val canShow = showIndicator!!
                val model = captured as CashbackIndicatorViewModel
                val indicatorState = model.indicatorState
                if (info.isEnabled) {
                    val status = info.status
                    if (canShow || status == CashbackStatus.NEED_DEPOSIT) {
                        // NEED_DEPOSIT with showIndicator false passes the outer check but
                        // continues only when conditions are AVAILABLE, because its status fails
                        // the second part. NEED_COLLECT passes whenever showIndicator is true,
                        // whatever the conditions.
                        if (info.conditionsState == CashbackConditionsState.AVAILABLE ||
                            status != CashbackStatus.NEED_DEPOSIT && status != CashbackStatus.EXPIRED &&
                            status != CashbackStatus.PAID && status != CashbackStatus.STATUS_UNKNOWN
                        ) {
                            val tooltipShown = model.tooltipPrefs.wasTooltipShown()
                            val popups = model.popups
                            // This branch only reads the tooltip flag; it does not record here
                            // that the popup was shown.
                            if (!tooltipShown && status == CashbackStatus.NEED_DEPOSIT) {
                                popups.liveData.postValue(popups.popupMapper.map(CashbackIndicatorTooltipPopup))
                            }
                            if (status == CashbackStatus.NEED_COLLECT) {
                                // The session flag is set right after posting, so the progress
                                // popup is posted once per session object.
                                if (!model.cashbackSession.progressPopupShown) {
                                    popups.liveData.postValue(popups.popupMapper.map(CashbackProgressPopup))
                                    model.cashbackSession.progressPopupShown = true
                                }
                            }
                            val cashbackAmount = info.cashbackAmount
                            val requiredVolume = info.requiredVolume
                            val currentVolume = info.currentVolume
                            // branches follow the declaration order of CashbackStatus
                            when (status.ordinal) {
                                0 -> indicatorState.value = model.toIndicatorState(HiddenState)
                                1 -> indicatorState.value = model.toIndicatorState(EmptyState)
                                // In the data-dependent branches, a needed value that is null
                                // leaves the previous indicator state in place. The amount is
                                // still saved after the switch.
                                2 -> {
                                    if (currentVolume != null && requiredVolume != null && cashbackAmount != null) {
                                        indicatorState.value = model.toIndicatorState(
                                            ProgressState(currentVolume, requiredVolume, cashbackAmount)
                                        )
                                    }
                                }
                                3 -> {
                                    if (cashbackAmount != null) {
                                        val collectedAmount = info.collectedAmount
                                        if (collectedAmount != null) {
                                            indicatorState.value = model.toIndicatorState(
                                                AmountState(cashbackAmount, collectedAmount)
                                            )
                                        }
                                    }
                                }
                                4 -> {
                                    if (currentVolume != null && requiredVolume != null) {
                                        indicatorState.value = model.toIndicatorState(
                                            VolumeState(currentVolume, requiredVolume)
                                        )
                                    }
                                }
                                5 -> indicatorState.value = model.toIndicatorState(EmptyState)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // This is stored whichever status branch ran, including when it is
                            // null.
                            model.currentCashbackAmount = cashbackAmount
                            // Returning here skips the hiding step below.
                            return Unit
                        }
                    }
                }
                // This line is reached when cashback is disabled, when neither showIndicator nor
                // NEED_DEPOSIT holds, or when the status fails the inner check.
                indicatorState.value = model.toIndicatorState(HiddenState)
                Unit
            }
            7 -> {
                val error = value as Throwable
                Logger.e("Unable to change number", error)
                val viewModel = captured as PhoneInputViewModel
                // The user gets the message from the view model's error mapper, while the raw
                // error goes only to the log.
                val message = viewModel.errorMapper.message(error)
                viewModel.errorEvent.postValue(ErrorMessage(message, false))
                Unit
            }
            8 -> {
                val (fiatAmount, cryptoAmount, conversion) = value as Triple<Optional<*>, Optional<*>, ConversionData>
                val useCase = captured as ConvertedAmountUseCaseImpl
                val amountType = useCase.amountType
                // The side named by amountType is converted: fiat is divided by the rate and
                // crypto is multiplied. For example, with a rate of 4, fiat 100 gives 25 crypto
                // and crypto 2 gives 8 fiat.
                val rate = conversion.rate.value.toDouble()
                // Nothing is updated when the amount for the active type is absent, or when
                // amountType matches neither branch.
                if (amountType == AmountType.FIAT && fiatAmount.isPresent()) {
                    useCase.updateCryptoAmount((fiatAmount.get() as Number).toDouble() / rate, conversion)
                } else if (amountType == AmountType.CRYPTO && cryptoAmount.isPresent()) {
                    val converted: Double = (cryptoAmount.get() as CryptoAmount).value * rate
                    useCase.fiatAmount.update(converted)
                }
                Unit
            }
            // A null value is posted unchanged.
            9 -> {
                (captured as MultiAssetViewModel).enabled.postValue(value as Boolean?)
                Unit
            }
            10 -> {
                val state = value as TpslState
                val asset = state.asset
                // A calculator must exist for the asset's instrument type; a missing one throws.
                val spread = MarginCalculations.calculators[asset.instrumentType]!!.spread(asset)
                val level: Double = state.currentLevel + spread
                // Returns the result of withLevel for this state and the shifted level. For
                // example, a current level of 1.2000 with a spread of 0.0002 gives 1.2002.
                MarginTpslViewModel.withLevel(state, level)
            }
            // Returns whatever the fallback provider gives for this error. Any other arity ignores
            // the argument and returns the captured cached single.
            11 -> (captured as FallbackProvider).fallbackFor(value as Throwable)
            else -> captured as SingleCache<*>
        }
    }
}
