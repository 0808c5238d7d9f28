package portfoliogroups

import com.quavenor.core.data.model.OptionAssetType

/** A portfolio list row that groups the deals of one kind ([optionAssetType]). */
interface AssetGroupItem {
    val optionAssetType: OptionAssetType
}
