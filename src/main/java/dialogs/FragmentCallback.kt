package dialogs

/** A popup's result handed to the fragment that showed it, under this package's name: [app.callbacks.FragmentCallback]. */
typealias FragmentCallback = app.callbacks.FragmentCallback
