package tabrows

import com.quavenor.core.data.model.OptionAssetType

/** A tab of the portfolio: the deals of one kind ([assetType]). */
interface TabRow {
    val assetType: OptionAssetType
}
