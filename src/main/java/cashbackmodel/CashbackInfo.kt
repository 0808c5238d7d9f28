package cashbackmodel

import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus

/**
 * The user's cashback as the indicator reads it: whether it is on, where it stands, whether its
 * conditions are available, and its amounts (each null while the server has not given it).
 */
data class CashbackInfo(
    val isEnabled: Boolean,
    val status: CashbackStatus,
    val conditionsState: CashbackConditionsState,
    val cashbackAmount: Double? = null,
    val requiredVolume: Double? = null,
    val currentVolume: Double? = null,
    val collectedAmount: Double? = null,
) {
    /** Whether cashback is available to the user: the same as [isEnabled]. */
    val isAvailable: Boolean get() = isEnabled
}
