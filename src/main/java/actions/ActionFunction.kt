package actions

/**
 * The callback dispatcher under the name these callers import: [app.ui.callbacks.ActionFunction]
 * (case 4 puts an updated tournament in place of its old entry in a list).
 */
typealias ActionFunction = app.ui.callbacks.ActionFunction
