package app.portfolio.items

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.Dir

/** What the positions of one group of a portfolio list share: the asset, the instrument type and the direction. */
data class PositionGroupKey(
    val assetId: Int,
    val instrumentType: InstrumentType,
    val dir: Dir,
)
