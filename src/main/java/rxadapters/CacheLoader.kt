package rxadapters

import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.core.data.model.InstrumentType

/**
 * Loads the value of a cache key for its [owner]; [kind] says which owner and key. Kind 7: the
 * owner is [TopAssetsRepositoryImpl] and the key a pair of instrument type and region id; the
 * result is the stream of that region's top assets.
 */
class CacheLoader(@JvmField val owner: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        val (instrumentType, regionId) = key as Pair<*, *>
        return (owner as TopAssetsRepositoryImpl).topAssetsRequests
            .getTopAssets(instrumentType as InstrumentType, regionId as Long)
    }
}
