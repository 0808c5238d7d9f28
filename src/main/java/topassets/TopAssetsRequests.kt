package topassets

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset
import io.reactivex.Flowable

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

    /** The server's answer to the top assets request. */
    class TopAssetsList(val data: List<TopAsset> = emptyList())
}
