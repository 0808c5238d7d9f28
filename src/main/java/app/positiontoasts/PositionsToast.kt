package app.positiontoasts

import app.toasts.Toast
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * A toast about [positions] that changed together: all on one [asset] (null when it is not
 * known) and one balance, whose [currency] their sums are shown in. A [isPersistent] toast stays
 * until it is closed.
 */
data class PositionsToast(
    val positions: List<Position>,
    val currency: Currency,
    val asset: Asset?,
    val isPersistent: Boolean,
) : Toast
