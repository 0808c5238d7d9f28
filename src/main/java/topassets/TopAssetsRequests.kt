package topassets

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset
import io.reactivex.Flowable
import io.reactivex.Single

/** Requests of the top assets; one per app component. */
class TopAssetsRequests {

    /** The top assets of [instrumentType] in the region [regionId], by asset id. */
    fun getTopAssets(instrumentType: InstrumentType, regionId: Long): Flowable<Map<Int, TopAsset>> =
        CoreServices.requestFactory()
            .request(TopAssetsList::class.java, "get-top-assets")
            .param(instrumentType.serverValue, "instrument_type")
            .param(regionId, "region_id")
            .exec()
            .map { list -> list.data.associateBy { it.assetId } }
            .toFlowable()

    /** The top assets of [instrumentType] in the region [regionId] as they are now, by asset id. */
    fun fetchTopAssets(regionId: Long, instrumentType: InstrumentType): Single<Map<Int, TopAsset>> =
        CoreServices.requestFactory()
            .request(TopAssetsList::class.java, "get-top-assets")
            .param(instrumentType.serverValue, "instrument_type")
            .param(regionId, "region_id")
            .exec()
            .map { list -> list.data.associateBy { it.assetId } }

    /** Each new list of the top assets of [instrumentType] in the region [regionId], by asset id. */
    fun topAssetsUpdates(regionId: Long, instrumentType: InstrumentType): Flowable<Map<Int, TopAsset>> =
        CoreServices.eventProvider()
            .request(TopAssetsList::class.java, "top-assets-updated")
            .apply {
                addParam(instrumentType.serverValue, "instrument_type")
                addParam(regionId, "region_id")
                version = "1.0"
            }
            .build()
            .map { list -> list.data.associateBy { it.assetId } }

    /** The server's answer to the top assets request. */
    class TopAssetsList(val data: List<TopAsset> = emptyList())
}
