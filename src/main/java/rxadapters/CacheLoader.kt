package rxadapters

import com.quavenor.asset.repository.SpotProfitsMerger
import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/**
 * Loads the value of a cache key for its [owner]; [kind] says which owner and key. Kind 7: the
 * owner is [TopAssetsRepositoryImpl] and the key a pair of instrument type and region id; the
 * result is the stream of that region's top assets. Digital options take the spot profits of the
 * user's trading group as their spreads ([SpotProfitsMerger], which reads the digital ones).
 */
class CacheLoader(@JvmField val owner: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        val (instrumentType, regionId) = key as Pair<*, *>
        val repository = owner as TopAssetsRepositoryImpl
        if (instrumentType == InstrumentType.DIGITAL_INSTRUMENT) {
            return repository.spotProfitsRequest.getSpotProfitItems().toFlowable().switchMap { items ->
                SpotProfitsMerger(repository, regionId as Long).invoke(items.associate { it.assetId to it.value }) as Flowable<*>
            }
        }
        return repository.topAssetsRequests
            .getTopAssets(instrumentType as InstrumentType, regionId as Long)
    }
}
