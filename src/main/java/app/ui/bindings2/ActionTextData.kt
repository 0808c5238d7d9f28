/*
 * Immutable pair of display text and an optional e-mail address.
 */
package app.ui.bindings2

data class ActionTextData(val text: String, val email: String?)
