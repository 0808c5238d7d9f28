/*
 * Drives the onboarding tour's screen state by folding two streams into one State: step updates
 * from the step repository, and hint show or hide events from the use case and from this view
 * model's own actions. Each stream item becomes a mutator function, and scan applies the mutators
 * in arrival order, starting from a default State, then posts each result to LiveData. Hint events
 * also queue analytics callbacks, which run after a 300 ms delay. Navigation commands from
 * handleAction go through the shared LiveDataHolder, which getCommands exposes.
 */
package com.quavenor.interface_onboarding.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.general_onboarding.data.GeneralOnboardingTutorialsRepository
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import com.quavenor.interface_onboarding.data.repository.step.InterfaceOnboardingAction
import com.quavenor.interface_onboarding.data.repository.step.Step
import com.quavenor.interface_onboarding.data.repository.step.StepState
import com.quavenor.interface_onboarding.domain.InterfaceOnboardingHintEvents
import com.quavenor.interface_onboarding.domain.UiEventUseCase
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import logging.Logger2
import navigation.LiveDataHolder
import navigation.NavigationActionsSource
import steps.StepRepository
import tasks.CancelableTask
import onboarding.tour.OnboardingTourTracker
import viewmodel.BaseViewModel

class InterfaceOnboardingViewModel(
    private val source: InterfaceOnboardingSource,
    private val startVisible: Boolean,
    private val generalOnboardingTutorialsRepository: GeneralOnboardingTutorialsRepository,
    val analytics: OnboardingTourTracker,
    private val repository: StepRepository,
    private val uiEventUseCase: UiEventUseCase,
    private val navigation: LiveDataHolder<InterfaceOnboardingNavigator>
) : BaseViewModel(), NavigationActionsSource {
    /**
     * The defaults form the seed of the scan: an empty step, step number 0 and a visible hint.
     */
    data class State(
        val step: Step = Step.EMPTY,
        val numberStep: Int = INITIAL_VALUE,
        val isVisible: Boolean = true
    )

    /** The name the state's reducers (app.functions12) give it. */
    typealias ViewState = State

    @Volatile
    private var lifecycleDisposable: CancelableTask? = null

    /**
     * Hide events raised by handleAction; init merges them with the use case's events.
     */
    private val uiEvents = PublishProcessor.create<InterfaceOnboardingHintEvents>()

    /**
     * Side effects queued by the mutators, so that they run outside the scan.
     */
    private val actions = PublishProcessor.create<() -> Unit>()

    private val state = MutableLiveData<State>()

    /** The tour's state, for its screen: the step shown and whether its hint shows. */
    val viewState: LiveData<State>
        get() = state

    /** The event of the page of the tour that shows now; null before the first page. */
    var pageEvent: analytics.AnalyticsEvent? = null

    /** Where the tour was opened from, which its analytics report. */
    val screen: InterfaceOnboardingSource
        get() = source

    init {
        generalOnboardingTutorialsRepository.markInterfaceOnboardingShown()

        // Each step is reported to analytics before it becomes a mutator.
        val stepsStream = repository.getSteps()
            .doOnNext { analytics.onboardingTourStep(it.step) }
            .map(::onStateMutator)

        // uiEvents is moved to the computation scheduler before the merge, so Hide events from
        // handleAction are handled off the caller's thread.
        val eventStream = Flowable.merge(
            uiEventUseCase.getEvents(),
            uiEvents.observeOn(RxSchedulers.computationScheduler)
        )
            .map(::onVisibleMutator)
            .distinctUntilChanged()

        // scan emits its seed first, so the screen gets the default State before any step.
        // onBackpressureLatest keeps only the newest state when the consumer lags. postValue hands
        // each state to the main thread.
        autoDispose(
            Flowable.merge(stepsStream, eventStream)
                // each mutator builds the next state from the previous one
                .scan(State()) { current, mutator -> mutator(current) }
                .onBackpressureLatest()
                .subscribe(state::postValue, ::onError)
        )

        // queued actions run shortly after the state change that produced them
        autoDispose(
            actions
                .observeOn(RxSchedulers.computationScheduler)
                .delay(300L, TimeUnit.MILLISECONDS)
                .subscribeBy { showCommand -> showCommand() }
        )
    }

    private fun currentState(): State {
        // Falls back to a default State until a posted value has reached the main thread.
        return state.value ?: State()
    }

    /**
     * Start and Finish post navigator commands for the fragment to run. Next and Finish push Hide,
     * which hides the hint and, on the last step, queues the close event.
     */
    fun handleAction(action: InterfaceOnboardingAction) {
        when (action) {
            InterfaceOnboardingAction.Start -> navigation.liveData.postValue(navigation.navigator.startFirstStep())
            InterfaceOnboardingAction.Next -> uiEvents.onNext(InterfaceOnboardingHintEvents.Hide)
            InterfaceOnboardingAction.Finish -> {
                uiEvents.onNext(InterfaceOnboardingHintEvents.Hide)
                navigation.liveData.postValue(navigation.navigator.closeCompleted())
            }
        }
    }

    /**
     * This is the same LiveData that handleAction posts commands to.
     */
    override fun getCommands(): LiveData<(IQFragment) -> Unit> {
        return navigation.liveData
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels lifecycleDisposable if it is set, after the base class's own cleanup.
        lifecycleDisposable?.cancel()
    }

    /**
     * Ignores the previous state, so isVisible goes back to true. Example: Hide on step 2 sets
     * isVisible to false, and step 3 arriving makes the hint visible again.
     */
    private fun onStateMutator(newState: StepState): ((State) -> State) = {
        State(
            step = newState.step,
            numberStep = newState.numberStep
        )
    }

    /**
     * The analytics side effect happens when scan applies this mutator, not when the event
     * arrives. Show leaves the state unchanged. Hide clears isVisible and reports a close only if
     * the current step is the last.
     */
    private fun onVisibleMutator(newState: InterfaceOnboardingHintEvents): ((State) -> State) = { oldState ->
        when (newState) {
            InterfaceOnboardingHintEvents.Show -> {
                actions.onNext { analytics.triggerPopUpShown() }
            }
            InterfaceOnboardingHintEvents.Hide -> {
                if (oldState.step.isLast) {
                    actions.onNext { analytics.triggerPopUpClose() }
                }
            }
        }

        when (newState) {
            InterfaceOnboardingHintEvents.Show -> oldState
            InterfaceOnboardingHintEvents.Hide -> oldState.copy(isVisible = false)
        }
    }

    private fun onError(e: Throwable) {
        // After an error the merged stream terminates, so no further states are posted.
        Logger2.e("Error during observing mutate step to state", e)
    }

    companion object {
        /**
         * Step number of the seed state, before any step arrives.
         */
        private const val INITIAL_VALUE = 0
    }
}
