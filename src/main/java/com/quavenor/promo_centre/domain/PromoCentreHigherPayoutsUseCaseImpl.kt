package com.quavenor.promo_centre.domain

import com.quavenor.core.ext.RxExt
import com.quavenor.core.util.Optional
import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.promocode.data.requests.models.Promocode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import promo.PromoRepository
import promo.PromoTimeState
import time.TimeManager
import utils.toMillis

/**
 * state reads promoTimer only inside switchMap, at emission time; promoTimer, timeTicker and
 * promoFilter are declared after it and get their values later during construction.
 */
internal class PromoCentreHigherPayoutsUseCaseImpl(
    repository: PromoRepository,
    timeManager: TimeManager
) : PromoCentreHigherPayoutsUseCase {

    companion object {
        /**
         * Pads hours to at least two digits. For example, 5 becomes "05", and 26 stays "26"
         * because hours don't wrap at a day.
         */
        @JvmField
        val hoursFormat = DecimalFormat("00")

        /**
         * Formats the millisecond duration as a time since the epoch, so 90,000 ms gives "01".
         */
        @JvmField
        val minutesFormat = SimpleDateFormat("mm", Locale.US).apply {
            // a duration, so no zone offset may shift the minutes
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Gives the seconds within the minute, so 90,000 ms gives "30".
         */
        @JvmField
        val secondsFormat = SimpleDateFormat("ss", Locale.US)
    }

    /** Higher payouts promo time state, restarted on every [PromoRepository.promoCodes] emission */
    override val state = RxExt.replayShared(
        repository.promoCodes
            .switchMap { promoTimer }
            .distinctUntilChanged()
    )

    /** A stream of [promo time states][PromoTimeState] */
    private val promoTimer = RxExt.timeoutWithFallback(repository.promoStream, emptyList(), 5L)
        .switchMap { promos: List<Promocode> ->
            timeTicker().map { timeTick ->
                val promo = promos.firstOrNull { promoFilter(it, timeTick) }
                // With no unexpired higher payouts promo, the tick still maps to a value, an empty
                // Optional.
                if (promo == null) {
                    Optional.empty<PromoTimeState>()
                } else {
                    // The countdown runs to actualExpireAt, while the total used for the hurry
                    // ratio runs from createAt to effectiveExpireAt.
                    Optional.of(
                        PromoExpirationMapper(
                            promo.actualExpireAt.toMillis(),
                            promo.effectiveExpireAt.toMillis() - promo.createAt.toMillis(),
                            promo
                        ).invoke(timeTick)
                    )
                }
            }
        }

    /** Ticks every second, corrected by [timeManager] */
    private val timeTicker = { timeManager.getFlowableCorrectedOnce(1, TimeUnit.SECONDS) }

    /** Matches a higher payouts promo that hasn't expired yet at the given time tick */
    private val promoFilter = { promo: Promocode, timeTick: Long ->
        promo.type == PromoCodeType.HIGHER_PAYOUTS
            && timeTick <= promo.actualExpireAt.toMillis()
    }
}
