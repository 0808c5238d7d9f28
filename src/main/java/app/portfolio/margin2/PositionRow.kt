package app.portfolio.margin2

import com.quavenor.core.data.model.OptionAssetType

/** A row of the portfolio list that heads a group of positions; [assetType] is the kind of its deals. */
interface PositionRow {
    val assetType: OptionAssetType
}
