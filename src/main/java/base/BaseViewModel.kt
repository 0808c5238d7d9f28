package base

/** The app's view model base, as [viewmodel.BaseViewModel]: its subscriptions end when it is cleared. */
typealias BaseViewModel = viewmodel.BaseViewModel
