package app.ui.textinput

/**
 * Mutable range with a start and an end, both -1 by default.
 */
data class Range(var start: Int = -1, var end: Int = -1)
