package app.bririlix.messages

import androidx.annotation.StringRes
import com.quavenor.bririlix.data.DeclineReason
import com.quavenor.bririlix.data.VerifyCard

/**
 * Maps the card's decline reason to a user-facing string; any reason not listed, including reasons
 * added later, falls back to the generic decline message.
 */
@StringRes
fun VerifyCard.getDeclineMessage(): Int {
    return when (declineReason()) {
        DeclineReason.CARD_IS_NOT_SIGNED -> R.string.card_not_signed_text
        DeclineReason.THERE_IS_NO_BACKSIDE -> R.string.user_decline_nothing_on_backside
        DeclineReason.NO_FRONT_SIDE -> R.string.user_decline_nothing_on_frontside
        DeclineReason.BLACK_AND_WHITE_COPY -> R.string.user_decline_black_white_copy
        DeclineReason.WRONG_CARD -> R.string.user_decline_different_cc_used
        DeclineReason.COPY_IS_BLURRY -> R.string.user_decline_cc_is_blurry
        DeclineReason.INFO_IS_HIDDEN -> R.string.user_decline_info_hidden
        else -> R.string.user_decline_other
    }
}
