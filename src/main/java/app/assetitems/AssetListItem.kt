/*
 * Pairs a trading asset with optional top-asset data, keyed by the asset's id.
 */
package app.assetitems

import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset

public class AssetListItem(
    public val asset: Asset,
    public val topAsset: TopAsset?
) : AssetListEntry(asset.assetId)
