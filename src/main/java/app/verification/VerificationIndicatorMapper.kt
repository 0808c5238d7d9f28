package app.verification

/** The indicator resources under the name the passcode screen's mapper uses. */
typealias VerificationIndicatorMapper = kyc.LevelIndicatorResources
