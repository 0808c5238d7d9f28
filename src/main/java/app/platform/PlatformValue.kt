package app.platform

/** The platform name that a feature flag gives an account (for example "MOBILE4"); null when the flag has none. */
data class PlatformValue(val value: String?)
