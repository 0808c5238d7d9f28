package tutorialsdelegate

import viewmodel.BaseViewModel

/** The view model of the tutorials' delegate of the general onboarding. */
class TutorialsDelegateViewModel : BaseViewModel()
