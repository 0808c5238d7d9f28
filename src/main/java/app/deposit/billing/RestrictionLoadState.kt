package app.deposit.billing

import app.restriction.TotalWarning
import com.quavenor.core.util.Optional

/** Loading the restriction that may forbid adding a card: still loading, or loaded. */
sealed class RestrictionLoadState

object RestrictionLoading : RestrictionLoadState()

/** The restriction found, or empty when there is none. */
data class RestrictionLoaded(val restrictionData: Optional<TotalWarning>) : RestrictionLoadState()
