package app.assetitems

import com.quavenor.core.data.model.InstrumentType

/** How an asset chosen from a list is shown: its instrument type and its [label]. */
data class AssetItemInfo(
    val instrumentType: InstrumentType,
    val label: String,
)
