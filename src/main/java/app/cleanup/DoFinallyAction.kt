package app.cleanup

/**
 * The action that runs once the instrument stream of the conditions screen ends: first-commit
 * [app.callbacks9.ConditionsSubscriber], which lets go of the instrument made for the screen and
 * leaves a tab's own instrument (the triple's third value true) as it is.
 */
typealias DoFinallyAction = app.callbacks9.ConditionsSubscriber
