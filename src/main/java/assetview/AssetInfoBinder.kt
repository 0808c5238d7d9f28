package assetview

import assetinfo.AssetInfoContext

/** Shows an asset's information; a [Holder] keeps what it shows, for the click listeners of its views. */
class AssetInfoBinder {
    /** The asset information ([info]) that the views show. */
    class Holder(@JvmField val info: AssetInfoContext)
}
