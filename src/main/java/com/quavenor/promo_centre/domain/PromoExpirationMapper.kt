/*
 * Maps a clock tick to one promo's countdown. The time left is expiresAt minus the tick, formatted
 * as zero-padded hours, minutes and seconds. hurry is set below a quarter of totalDuration, so 20
 * minutes left of 2 hours gives a ratio of 0.167 and hurry is true.
 */
package com.quavenor.promo_centre.domain

import com.quavenor.promocode.data.requests.models.Promocode
import promo.PromoTimeState
import java.util.concurrent.TimeUnit

internal class PromoExpirationMapper(
    private val expiresAt: Long,
    private val totalDuration: Long,
    private val promo: Promocode
) : (Long) -> PromoTimeState {
    override fun invoke(timeTick: Long): PromoTimeState {
        val timeLeft = expiresAt - timeTick
        val ratio = timeLeft / totalDuration.toDouble()
        // A tick after expiresAt throws IllegalStateException instead of returning a state.
        if (timeLeft < 0L) error("Promo expired")
        val hours = PromoCentreHigherPayoutsUseCaseImpl.hoursFormat.format(TimeUnit.MILLISECONDS.toHours(timeLeft))
        val minutes = PromoCentreHigherPayoutsUseCaseImpl.minutesFormat.format(timeLeft)
        val seconds = PromoCentreHigherPayoutsUseCaseImpl.secondsFormat.format(timeLeft)
        val hurry = ratio < 0.25 // less than a quarter of the total time is left

        return PromoTimeState(hours, minutes, seconds, promo.assets.instrumentTypes, hurry)
    }
}
