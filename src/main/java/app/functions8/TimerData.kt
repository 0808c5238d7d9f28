/*
 * Pairs a timer's current duration with its maximum duration.
 */
package app.functions8

import org.threeten.bp.Duration

data class TimerData(
    val current: Duration,
    val max: Duration
)
