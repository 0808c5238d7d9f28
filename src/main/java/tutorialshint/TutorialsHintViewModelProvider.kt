package tutorialshint

import dagger.internal.Provider

/** Builds a new [TutorialsHintViewModel] on each [get]. */
class TutorialsHintViewModelProvider : Provider<TutorialsHintViewModel> {
    override fun get(): TutorialsHintViewModel = TutorialsHintViewModel()
}
