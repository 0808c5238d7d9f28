package app.viewmodel

/** The view model kept under its own name ([viewmodel.NamedViewModel]), under the name these callers import. */
typealias NamedViewModel = viewmodel.NamedViewModel
