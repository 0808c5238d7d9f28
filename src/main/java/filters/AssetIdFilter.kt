package filters

import com.quavenor.core.microservices.quotes.response.Candle

/**
 * Lets through what belongs to the asset [assetId]; [kind] says what is tested. Kind 1: a candle,
 * which passes when it is of that asset.
 */
class AssetIdFilter(@JvmField val assetId: Int, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Candle).activeId == assetId
}
