package app.viewmodel

/** The base of the app's view models, as the code of this package names it. */
typealias BaseViewModel = viewmodel.BaseViewModel
