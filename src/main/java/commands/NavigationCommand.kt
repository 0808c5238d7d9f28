package commands

/** A navigation command that a screen runs on its fragment, as [functions.NavigationAction]. */
typealias NavigationCommand = functions.NavigationAction
