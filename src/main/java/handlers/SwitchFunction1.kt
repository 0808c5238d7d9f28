package handlers

/**
 * [app.functions10.SwitchFunction1] under the name these callers import: the same class (case 0
 * turns a promocode input event into an update of the input's state, case 1 reports a failed
 * version check).
 */
typealias SwitchFunction1 = app.functions10.SwitchFunction1
