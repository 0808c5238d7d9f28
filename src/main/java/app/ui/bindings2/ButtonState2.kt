package app.ui.bindings2

/** The KYC button's state under the name some dispatch callbacks use. */
typealias ButtonState2 = ButtonState
