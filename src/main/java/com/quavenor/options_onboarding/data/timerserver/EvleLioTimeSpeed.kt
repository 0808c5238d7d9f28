package com.quavenor.options_onboarding.data.timerserver

/**
 * How fast the practice clock of the options onboarding runs: [acceleration] practice seconds
 * pass in each real second; [STOPPED] stands the clock still.
 */
enum class EvleLioTimeSpeed(val acceleration: Int) {
    STOPPED(0),
    NORMAL(1),
    FAST(4),
}
