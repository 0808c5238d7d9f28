package routing

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment

/** Opens the list of assets to trade. */
interface AssetRouter {
    fun openAssets()

    /** Opens, from [fragment], the assets of [instrumentType] with [asset] selected (none when null). */
    fun open(fragment: IQFragment, instrumentType: InstrumentType, asset: Asset?)
}
