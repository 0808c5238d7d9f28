package app.cashback.data

import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus

/**
 * The user's cashback as the selector and info screens read it: whether it is on, whether its
 * conditions apply, where it stands, the most it returns ([cashbackValue], null when unknown) and what it gives now ([availableAmount]).
 */
interface CashbackData {
    val isEnabled: Boolean
    val conditionsState: CashbackConditionsState
    val status: CashbackStatus
    val cashbackValue: Double?

    /** The cashback amount the user can get now; null when it is not known. */
    val availableAmount: Double?
}
