package app.chat.passcode

/** The feature toggles' values under the name the passcode screen's mapper uses. */
typealias FeatureToggles = app.toggles.providers.FeatureToggles
