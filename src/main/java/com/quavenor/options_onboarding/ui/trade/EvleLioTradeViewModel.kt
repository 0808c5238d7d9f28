package com.quavenor.options_onboarding.ui.trade

import androidx.lifecycle.MutableLiveData
import app.callbacks2.MultiCaseFunction
import app.callbacks7.DispatchFunction
import app.popups.PopupEventFactory
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import io.reactivex.android.schedulers.AndroidSchedulers
import steps.OptionsOnboardingStepsUseCase
import viewmodel.BaseViewModel

/**
 * The practice trade of the options onboarding ([EvleLioTradeDialog]): the texts its screen shows
 * for the time left to expiration and for the amount of the deal.
 */
class EvleLioTradeViewModel : BaseViewModel() {
    /** The time left to expiration, as a timer text. */
    val expirationText = MutableLiveData<String>()

    /** The amount of the deal, formatted. */
    val quantityText = MutableLiveData<String>()

    /** Set each time the user goes on from the practice trade to the next step. */
    val proceedEvent = MutableLiveData<Unit>()

    /** Where the onboarding was started from; set by the factory that makes the model. */
    lateinit var source: InterfaceOnboardingSource

    /** Whether skipping the onboarding shows the tutorials hint; set by the factory that makes the model. */
    var showTutorialsHintOnSkip: Boolean = false

    /** The popups the screen is asked to show, as [PopupEvents.events]. */
    val popupEvents = PopupEvents()

    /** The screen's popup requests ([events]) and the [factory] that makes them. */
    class PopupEvents {
        val events = MutableLiveData<Any?>()

        val factory: Any = PopupEventFactory()
    }

    /** What happens on the practice trade, for the screen to act on ([Events.sent]). */
    val events = Events()

    /** The event of the practice deal being made. */
    val tradeEvent: Any = TradeEvent

    /** Whether the trade buttons can be pressed. */
    val active = MutableLiveData(true)

    /** Lets the trade buttons be pressed, or not. */
    fun setActive(isActive: Boolean) {
        active.value = isActive
    }

    /** The practice deal was made. */
    object TradeEvent

    /** The events of the practice trade, each posted once as it is [send]. */
    class Events {
        val sent = MutableLiveData<Any?>()

        fun send(event: Any?) = sent.postValue(event)
    }

    /** Goes on to the next step of the onboarding. */
    fun proceed() {
        proceedEvent.value = Unit
    }

    /** The order of the practice trade's steps. */
    private val stepOrder = OptionsOnboardingStepsUseCase()

    /** The step shown and the moves it allows. */
    val viewState = MutableLiveData(stateOf(stepOrder.first))

    /** Which of the deal's choosers is open: the one of the step shown. */
    val chooserState = MutableLiveData(chooserOf(stepOrder.first))

    /** Whether the screen is moving between steps; the controls wait meanwhile. */
    val globalTransitionsState = MutableLiveData(false)

    /** Whether the step's hint popup is shown. */
    val hintState = MutableLiveData(false)

    /** Whether the trade panel is shown: on the trade step only. */
    val errorState = MutableLiveData(false)

    /** The trade panel's info text: the direction of the deal made. */
    val callState = MutableLiveData<CharSequence>()

    /** The hint popup's title. */
    val putState = MutableLiveData<CharSequence>()

    /** Whether the onboarding screen is shown. */
    val evleLio = EvleLioVisibility()

    /** The practice trade's chart. */
    val chart = EvleLioChart()

    init {
        // The practice deal's amount: the default deal amount of the balance's currency (else the first one) in the
        // server's list (MultiCaseFunction 10); without it the practice can't go on, and the interface tour is
        // offered instead (DispatchFunction 10).
        autoDispose(ConfigurationRequests.getCurrencies()
            .map { list -> (list.find { it.name == BalanceMediatorImpl.instance.getBalanceData()?.currency?.name } ?: list.first()).defaultAmount() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ MultiCaseFunction(this, 10).invoke(it) }, { DispatchFunction(this, 10).invoke(it) }))
    }

    fun onNextClicked() {
        val next = stepOrder.next(currentStep())
        if (next != null) show(next) else proceed()
    }

    fun onBackClicked() {
        stepOrder.previous(currentStep())?.let { show(it) }
    }

    fun onRestartClicked() {
        callState.value = ""
        show(stepOrder.first)
    }

    /** Goes on to the interface tour: the onboarding's next part. */
    fun onInterfaceTourClicked() = proceed()

    /** Leaves the practice trade for the next part of the onboarding. */
    fun onSkipTutorialClicked() = proceed()

    /** The back key goes one step back; on the first step it leaves the practice trade. */
    fun onBackPressed() {
        val previous = stepOrder.previous(currentStep())
        if (previous != null) show(previous) else proceed()
    }

    fun onCallClicked() = trade("Call")

    fun onPutClicked() = trade("Put")

    private fun trade(direction: String) {
        if (active.value != true) return
        setActive(false)
        callState.value = direction
        putState.value = direction
        hintState.value = true
        events.send(tradeEvent)
        show(EvleLioStep.RESULT)
    }

    private fun currentStep(): EvleLioStep = viewState.value?.step ?: stepOrder.first

    private fun show(step: EvleLioStep) {
        globalTransitionsState.value = true
        viewState.value = stateOf(step)
        chooserState.value = chooserOf(step)
        errorState.value = step == EvleLioStep.TRADE
        if (step != EvleLioStep.RESULT) hintState.value = false
        if (step == EvleLioStep.TRADE) setActive(true)
        globalTransitionsState.value = false
    }

    private fun stateOf(step: EvleLioStep) =
        EvleLioViewState(step, canGoBack = stepOrder.previous(step) != null, canGoNext = !stepOrder.isLast(step))

    private fun chooserOf(step: EvleLioStep) =
        EvleLioChooserState(investmentOpen = step == EvleLioStep.INVESTMENT, expirationOpen = step == EvleLioStep.EXPIRATION)

    companion object {
        val TAG: String = EvleLioTradeViewModel::class.java.simpleName
    }
}
