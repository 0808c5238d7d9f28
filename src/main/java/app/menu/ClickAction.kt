package app.menu

/** The verification menu entry under the name the passcode screen's mapper builds it by. */
typealias ClickAction = verification.VerificationMenuItem
