package calendar

import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.microservices.trading.response.asset.Asset

/** A row of the assets an economic calendar event concerns: the [asset] and what its row shows ([details]). */
data class EventAssetItem(
    val asset: Asset,
    val details: AssetDisplayData,
)
