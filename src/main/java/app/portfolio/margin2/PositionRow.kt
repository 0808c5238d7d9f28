package app.portfolio.margin2

import com.quavenor.core.data.model.OptionAssetType
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/**
 * A row of the portfolio list that heads a group of positions; [assetType] is the kind of its deals,
 * [groupId] the group's id and [positions] the rows shown under it while the group is expanded.
 */
interface PositionRow {
    val assetType: OptionAssetType

    val groupId: String

    val positions: List<Identifiable>
}
