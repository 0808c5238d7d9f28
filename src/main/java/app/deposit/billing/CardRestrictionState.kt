package app.deposit.billing

import app.restriction.TotalWarning
import com.quavenor.core.util.Optional

data class CardRestrictionState(
    val restrictionData: Optional<TotalWarning>,
    val isProgress: Boolean,
)
