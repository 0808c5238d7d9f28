/*
 * Immutable snapshot of a button's visibility, enabled flag, progress indicator and label.
 */
package app.ui.bindings2

data class ButtonState(val visible: Boolean, val enabled: Boolean, val showProgress: Boolean, val text: String)
