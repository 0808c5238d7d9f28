package app.feature

/** The value a feature flag gives an account, under the name these callers use ([app.platform.PlatformValue]). */
typealias FeatureValue = app.platform.PlatformValue
