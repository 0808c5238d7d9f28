/*
 * Groups thirteen callbacks that each need a captured object: target holds that object and
 * selector picks the body. Each body casts both target and argument to the types its case expects.
 * Some cases return a value, such as a stream or a Boolean used to filter instrument events. The
 * rest perform a side effect and return Unit through the shared outcome variable. The class keeps
 * no state of its own; whatever it changes lives in the target, in view models or in indicator
 * preferences. DispatchFunctionPredicate cases 0 and 1 call instances of this class and cast the
 * result.
 */
package app.functions3

import android.view.View
import androidx.compose.ui.graphics.F0_2
import app.analytics.BooleanRelay
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.callbacks4.InstrumentInitialized
import app.callbacks4.JoinToStringFunction
import app.callbacks5.RoutedConsumerJ
import app.functions8.CapturingFunction1
import app.lambda.LiveDataUtils
import app.line.api.Logger2
import app.onboarding.OnboardingPageEvent
import app.recorder.Recorder
import sound.player.SoundManager
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.IndicatorPrefs
import com.quavenor.zenmerio.IndicatorsSavedAction
import com.quavenor.zenmerio.R
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.zenmerio.tools.delegate.ToolsDelegate
import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementChoice
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingViewModel
import com.quavenor.kyc.profile.KycProfileViewModel
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.sound.Sound
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import com.quavenor.lanterel.LanteRelViewModel
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

// Shared function object; [selector] picks which body runs against [target].
class DispatchFunction1(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : (Any?) -> Any? {

    /**
     * Cases 0 to 2 return early; the chain below assigns outcome, except cases 10 and the
     * fallback, which return directly.
     */
    override fun invoke(p1: Any?): Any? {
        if (selector == 0) {
            val result = p1 as MarginInstrumentData
            // Case 0 treats target as a QuantityViewModel and returns what its instrument streams
            // produce for the given instrument data.
            return (target as QuantityViewModel).instrumentStreams.observe(result)
        }
        if (selector == 1) {
            val result = p1 as InstrumentEvent
            // Case 1 passes only for an InstrumentInitialized event whose instrument id equals the
            // UUID in target and whose instrument reports initialized; any other event type gives
            // false.
            return result is InstrumentInitialized && result.instrument.id == target as UUID && result.instrument.isInitialized
        }
        if (selector == 2) {
            val it = p1 as io.reactivex.disposables.Disposable
            // Case 2 plays the buy sound whatever disposable is passed in.
            SoundManager.play(Sound.DO_BUY)
            return Unit
        }
        // Assigned exactly once by each branch of the chain below that does not return directly.
        val outcome: Unit
        if (selector == 3) {
            val result = p1 as View
            val id = result.id
            val toolbarDelegate = target as ToolsDelegate
            // Case 3 handles toolbar clicks by view id, and an id matching none of the four menu
            // items does nothing.
            outcome = if (id == R.id.menu_compare) {
                // The compare item turns compareMode on.
                LiveDataUtils.setValue(toolbarDelegate.host.toolsViewModel().compareMode, true)
                Unit
            } else if (id == R.id.menu_crosshair) {
                // The crosshair item sets the same compareMode flag to false.
                LiveDataUtils.setValue(toolbarDelegate.host.toolsViewModel().compareMode, false)
                Unit
            } else if (id == R.id.menu_indicators) {
                val toolsViewModel = toolbarDelegate.host.toolsViewModel()
                val activeInstruments = emptyList<Any>()
                val indicators = ChartIndicatorManager.observeIndicators()
                val addAtomicOperator = F0_2.a(indicators, indicators)
                // The indicators item runs CapturingFunction1 case 1 with the view model's
                // indicatorsKey and an empty instrument list when the indicators arrive, and then
                // signals IndicatorsSavedAction on completion.
                val protoFunction = CapturingFunction1(1, toolsViewModel.indicatorsKey, activeInstruments)
                val observable = androidx.concurrent.futures.a_2.c(addAtomicOperator.doOnSuccess(RoutedConsumerJ(protoFunction, 2)), "ignoreElement(...)").doOnComplete(IndicatorsSavedAction())
                // Work runs on a new-thread scheduler, with the view model's shared empty action
                // and error consumer as handlers.
                observable.subscribeOn(RxSchedulers.newThreadScheduler).subscribe(ToolsViewModel.emptyAction, ToolsViewModel.errorConsumer)
                Unit
            } else if (id == R.id.menu_symbol_switcher) {
                // The symbol switcher item shows the instrument chooser through the host's
                // activity delegate.
                toolbarDelegate.host.instrumentActivityDelegate.show()
                Unit
            } else {
                Unit
            }
        } else if (selector == 4) {
            // Case 4 clears the profile progress flag before logging the failure; postValue can be
            // called off the main thread.
            val throwable = p1 as Throwable
            (target as KycProfileViewModel).progress.postValue(false)
            Logger2.d(KycProfileViewModel.TAG, "Unable to get profile fields", throwable)
            outcome = Unit
        } else if (selector == 5) {
            // Case 5 runs the optional no-argument callback held in target and skips it when
            // target is null.
            val subscription = p1 as io.reactivex.disposables.Disposable
            (target as (() -> Unit)?)?.invoke()
            outcome = Unit
        } else if (selector == 6) {
            val disposable = p1 as io.reactivex.disposables.Disposable
            // Case 6 starts a Recorder operation named close-position and stores it in the
            // AtomicReference in target, replacing any earlier value.
            val operation = Recorder.instance.operation("system", "close-position")
            (target as AtomicReference<Any?>).set(operation)
            outcome = Unit
        } else if (selector == 7) {
            val result = p1 as List<Any?>
            // If the list does not contain the indicator, nothing is published or saved.
            val indicator = target as MetaIndicator
            // Drops the indicator from the list, publishes the rest and stores their uids.
            if (result.contains(indicator)) {
                // minus removes only the first matching element and returns a new list, leaving
                // the incoming one unchanged.
                val minus = result.minus(indicator)
                IndicatorPrefs.indicatorsSubject().onNext(minus)
                // The remaining indicators are joined with | separators, each one rendered by
                // JoinToStringFunction case 8, before being saved under the uids key.
                val joinToString = minus.joinToString("|", transform = JoinToStringFunction(8))
                IndicatorPrefs.preferences.putString("uids", joinToString)
            }
            outcome = Unit
        } else if (selector == 8) {
            val viewModel = target as InterfaceOnboardingViewModel
            val onboardingPageEvent = p1 as OnboardingPageEvent
            // Case 8 finishes the current page event, if any, before starting the next one; for
            // example, an event with index 0 starts the page event numbered 1.
            viewModel.pageEvent?.finish()
            viewModel.pageEvent = viewModel.analytics.startPageEvent(viewModel.screen, onboardingPageEvent.index + 1)
            outcome = Unit
        } else if (selector == 9) {
            // Case 9 pushes false to the relay's subject for any notification kind.
            val event = p1 as io.reactivex.Notification<*>
            (target as BooleanRelay).subject.onNext(false)
            outcome = Unit
        } else if (selector == 10) {
            val result = p1 as TpslState
            val companion = MarginTpslViewModel.Companion
            // Case 10 lowers the current value by one quantity step and clamps it with
            // applyLimits; for example, 1.5 with a step of 0.1 gives 1.4 before the limits apply.
            val newValue = MarginCalculations.applyLimits(result.currentValue() - result.asset.qtyStep, result.asset)
            return (target as MarginTpslViewModel).applyTpsl(newValue, result)
        } else if (selector == 11) {
            // Case 11 posts the chosen KYC requirement as a KycChoiceAction to the view model's
            // actions.
            val choice = p1 as KycRequirementChoice
            (target as LanteRelViewModel).actions.post(LanteRelViewModel.Action.KycChoiceAction(choice))
            outcome = Unit
        } else {
            val event = p1 as InstrumentEvent
            // For the fallback, only InstrumentChanged events reach the function in target, whose
            // result must be a Boolean; every other event gives false.
            return if (event is InstrumentChanged) (target as (Any?) -> Any?).invoke(event) as Boolean else false
        }
        return outcome
    }
}
