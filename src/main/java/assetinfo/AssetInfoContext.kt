package assetinfo

import androidx.fragment.app.Fragment
import com.quavenor.core.microservices.trading.response.asset.Asset

/** The asset whose information is shown, and the screen ([source]) that shows it and opens its dialogs. */
class AssetInfoContext(
    @JvmField val asset: Asset,
    @JvmField val source: Fragment
)
