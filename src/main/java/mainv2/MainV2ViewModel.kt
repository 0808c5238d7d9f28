package mainv2

import viewmodel.BaseViewModel

/** The view model of the main screen (second version); the screens that share it read no state of it yet. */
class MainV2ViewModel : BaseViewModel()
