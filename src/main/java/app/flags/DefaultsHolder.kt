package app.flags

import app.platform.PlatformValue

/** What a feature flag gives when it gives nothing for the account: the "MOBILE4" platform. */
object DefaultsHolder {
    @JvmField
    val defaultValue = PlatformValue("MOBILE4")
}
