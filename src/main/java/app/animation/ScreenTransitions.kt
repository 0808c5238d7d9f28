package app.animation

/** How one screen's content replaces another's: the cross-fade of [transitions.ContentTransitions]. */
typealias ScreenTransitions = transitions.ContentTransitions
