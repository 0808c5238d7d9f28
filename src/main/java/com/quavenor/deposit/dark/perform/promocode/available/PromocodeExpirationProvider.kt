package com.quavenor.deposit.dark.perform.promocode.available

import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.util.DateFormats
import java.util.concurrent.TimeUnit

/**
 * Tells how long a promocode has left from its expiry time (milliseconds), by the server's clock;
 * a promocode is expiring when [EXPIRING_SECONDS] or less are left.
 */
class PromocodeExpirationProvider {

    fun get(expiresAt: Long): ExpirationInfo {
        val now = CoreServices.serverClock().currentTime()
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(expiresAt - now)
        return ExpirationInfo(LazyString.from(DateFormats.formatTimeLeft(now, expiresAt)), secondsLeft <= EXPIRING_SECONDS)
    }

    /** The [timeLeft] shown on a promocode, and whether it [isExpiring] soon. */
    data class ExpirationInfo(val timeLeft: LazyString, val isExpiring: Boolean)

    companion object {
        /** Three days. */
        const val EXPIRING_SECONDS = 259_200L
    }
}
