package tutorialshint

import viewmodel.BaseViewModel

/** The view model of [TutorialsHintDialog], the hint that points to the tutorials after the general onboarding. */
class TutorialsHintViewModel : BaseViewModel()
