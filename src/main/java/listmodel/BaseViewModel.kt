package listmodel

/** The app's base view model under the name these callers import. */
typealias BaseViewModel = viewmodel.BaseViewModel
