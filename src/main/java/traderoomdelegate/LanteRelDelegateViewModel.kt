package traderoomdelegate

import viewmodel.BaseViewModel

/** The view model of the trade room's delegate of the general onboarding. */
class LanteRelDelegateViewModel : BaseViewModel()
