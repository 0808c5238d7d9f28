/*
 * Creates an AssetFilterViewModel for an asset filter, which may be null.
 */
package bf

import app.invest.history.asset.AssetFilterViewModel
import com.quavenor.invest.history.data.InvestHistoryAssetFilter

interface AssetFilterViewModelProvider {
    fun provide(assetFilter: InvestHistoryAssetFilter?): AssetFilterViewModel
}
