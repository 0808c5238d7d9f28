/*
 * Runs a two-step trailing education hint and turns instrument selection plus the current step
 * into UI state for the fragment. Navigation goes out as lambdas posted to
 * navigationUseCase.commands, which the fragment observes. With the feature flag on, init only
 * posts a command to open trailing params. With the flag off, init highlights the selection and
 * starts three Rx subscriptions: one advances to STEP2, one marks the education shown and closes
 * the right panel, and one checks open positions. Each Rx subscription is registered through
 * addDisposable, and each one swallows its errors.
 */
package com.quavenor.dialog.trailingoption.version2

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import cb.ChangesTransaction
import com.quavenor.R
import com.quavenor.core.data.prefs.PrefsProvider
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.trailing_options.data.TrailingOptionsAnalytics
import features.FeatureFlags
import features.FeaturesProvider
import fb.EducationRightPanelUseCase
import io.reactivex.rxkotlin.subscribeBy
import navigation.LiveDataHolder
import navigation.NavigationActionsSource
import tabs.TabsRepository
import viewmodel.BaseViewModel

class TrailingNewEducationViewModel(
    val educationRightPanelUseCase: EducationRightPanelUseCase,
    val navigationUseCase: LiveDataHolder<ChangesTransaction>,
    val instrumentRepository: InstrumentRepository,
    val instrumentManager: InstrumentManager,
    val portfolioManager: PortfolioProvider,
    val tabInfoProvider: TabsRepository,
    val prefsProvider: PrefsProvider,
    val features: FeaturesProvider,
    analytics: TrailingOptionsAnalytics
) : BaseViewModel(), NavigationActionsSource {

    /**
     * STEP1 maps to the select_asset text, and STEP2 maps to select_expiration with the close
     * button shown.
     */
    enum class Step {
        STEP1,
        STEP2
    }

    /**
     * The defaults, text 0 and close hidden, stand for an empty hint. The fragment skips setText
     * when text is 0.
     */
    data class State2(
        @StringRes val text: Int = 0,
        val isCloseVisible: Boolean = false
    ) {
        override fun toString(): String {
            return "State(text=$text, isCloseVisible=$isCloseVisible)"
        }
    }

    /**
     * Starts at STEP1. In the shown code it only ever moves forward, because both onNext calls
     * push STEP2.
     */
    val stepProcessor: IQBehaviorProcessor<Step> = IQBehaviorProcessor.create(Step.STEP1)

    /** The education steps as they change, starting at the current one. */
    val educationStream: io.reactivex.Flowable<Step>
        get() = stepProcessor

    /**
     * Only TrailingSelectionHolder emissions count, and only their state, with repeats removed.
     * Each new selection state re-subscribes to the step stream. For example, HIGHLIGHT at STEP1
     * gives select_asset with close hidden; a later STEP2 gives select_expiration with close
     * shown.
     */
    val state: LiveData<State2> = instrumentRepository.observeAllInstruments()
        .filter { it is TrailingSelectionHolder }
        .cast(TrailingSelectionHolder::class.java)
        .map { it.state }
        .distinctUntilChanged()
        .switchMap { selectionState ->
            stepProcessor.map { step ->
                when {
                    // NONE is checked first, so it yields the empty state whatever the step is.
                    selectionState == TrailingSelectionState.NONE -> State2()
                    step == Step.STEP1 -> State2(R.string.select_asset, false)
                    else -> State2(R.string.select_expiration, true)
                }
            }
        }
        .toLiveData()

    override fun getCommands(): LiveData<(IQFragment) -> Unit> {
        return navigationUseCase.commands
    }

    init {
        // When the flag is on, nothing is highlighted, no step is tracked and no analytics are
        // sent.
        if (FeatureFlags.isEnabled(features, "trailing-improvements")) {
            navigationUseCase.commands.postValue(navigationUseCase.navigations.openTrailingParams())
        } else {
            // The command built here does nothing; it only satisfies the post that follows the
            // selection write.
            applySelectionState(TrailingSelectionState.HIGHLIGHT) { { } }

            // Any holder emission whose selection is not HIGHLIGHT moves the hint to STEP2.
            addDisposable(
                instrumentRepository.observeAllInstruments()
                    .filter { it is TrailingSelectionHolder }
                    .cast(TrailingSelectionHolder::class.java)
                    .filter { it.state != TrailingSelectionState.HIGHLIGHT }
                    .subscribeBy(
                        onError = { },
                        onNext = { stepProcessor.onNext(Step.STEP2) }
                    )
            )

            // After the first instruments emission, the education is stored as shown. The shared
            // panel is closed only if that write completes.
            addDisposable(
                instrumentRepository.observeAllInstruments()
                    .firstOrError()
                    .flatMapCompletable { prefsProvider.setTrailingEducationShown(true) }
                    .subscribeBy(
                        onError = { },
                        onComplete = { educationRightPanelUseCase.isOpen.postValue(false) }
                    )
            )

            // This waits for the first tab that has an instrumentId. If the portfolio has open
            // positions on that instrument, the hint skips straight to STEP2.
            addDisposable(
                tabInfoProvider.observeTabInfo()
                    .filter { it.instrumentId != null }
                    .firstOrError()
                    .flatMap { tab -> portfolioManager.hasOpenPositions(tab.instrumentId) }
                    .subscribeBy(
                        onError = { },
                        onSuccess = { hasPositions ->
                            if (hasPositions) {
                                stepProcessor.onNext(Step.STEP2)
                            }
                        }
                    )
            )

            // Sent only on the path where the flag is off.
            analytics.trackHintShown()
        }
    }

    /**
     * Writes the state to the first instruments emission. The lambda gets the navigations object
     * and builds the command to post. That command is posted after either completion or error, so
     * callers can rely on their follow-up running once the write settles.
     */
    fun applySelectionState(
        state: TrailingSelectionState,
        function: (ChangesTransaction) -> (IQFragment) -> Unit
    ) {
        addDisposable(
            instrumentRepository.observeAllInstruments()
                .firstOrError()
                .flatMapCompletable { instrumentManager.setTrailingSelection(it, state) }
                .subscribeBy(
                    onError = {
                        navigationUseCase.commands.postValue(function(navigationUseCase.navigations))
                    },
                    onComplete = {
                        navigationUseCase.commands.postValue(function(navigationUseCase.navigations))
                    }
                )
        )
    }
}
