package com.quavenor.options_onboarding.data.timerserver

import org.threeten.bp.Duration

/**
 * The clock of the options onboarding's practice deal: [duration] is how much practice time has
 * passed; the onboarding sets it when it moves the deal on.
 */
class EvleLioTimeServerImpl {
    @JvmField
    @Volatile
    var duration: Duration = Duration.ZERO
}
