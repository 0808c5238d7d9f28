package app.cashbackinfo

import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus

/**
 * The user's cashback as the cashback screens and banners read it: its [id] (none before one is
 * started), where it stands ([status]), whether one runs now ([isActive]) and whether the feature
 * is on for the user ([isEnabled]), whether its conditions apply ([conditionsState]), and the
 * amounts it may still return ([availableAmount]) and has earned ([cashbackValue]).
 */
interface CashbackData {
    val id: Long?
    val status: CashbackStatus
    val isActive: Boolean
    val isEnabled: Boolean
    val conditionsState: CashbackConditionsState
    val availableAmount: Double?
    val cashbackValue: Double?
}
