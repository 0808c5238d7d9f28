package com.quavenor.core.microservices.trading.response.position

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType

/** Why a position was closed. */
sealed interface CloseReason {

    /** Any reason the app shows no special text for; [code] is the server's name for it. */
    data class Other(val code: String) : CloseReason

    companion object {
        /**
         * The reason the server names [code]. Only options expire, so "expired" on a margin or
         * invest position counts as an [Other] reason.
         */
        @JvmStatic
        fun fromCode(code: String?, instrumentType: InstrumentType): CloseReason = when (code) {
            "expired" -> if (instrumentType.isMarginal() || instrumentType.isInvest()) Other(code) else ExpiredReason
            "cancelled_by_system" -> CancelledBySystemReason
            "take_profit" -> TakeProfitReason
            "stop_loss" -> StopLossReason
            else -> Other(code.orEmpty())
        }

        /**
         * The text shown for [reason]: a margin position closed by the system ran out of funds; an
         * [Other] reason shows the server's name for it; none (an open position) gives "".
         */
        @JvmStatic
        fun format(reason: CloseReason?, instrumentType: InstrumentType): String = when (reason) {
            null -> ""
            ExpiredReason -> CoreServices.getString(R.string.close_reason_expired)
            CancelledBySystemReason -> CoreServices.getString(
                if (instrumentType.isMarginal()) R.string.expired_marginal_no_enough_funds
                else R.string.close_reason_cancelled_by_system
            )
            TakeProfitReason -> CoreServices.getString(R.string.close_reason_take_profit)
            StopLossReason -> CoreServices.getString(R.string.close_reason_stop_loss)
            is Other -> reason.code
        }
    }
}

/** The position reached its expiration. */
data object ExpiredReason : CloseReason

/** The system closed the position, for example for lack of funds. */
data object CancelledBySystemReason : CloseReason

/** The position reached its take profit. */
data object TakeProfitReason : CloseReason

/** The position reached its stop loss. */
data object StopLossReason : CloseReason
