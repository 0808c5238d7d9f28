package market

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/** The assets of one instrument type by asset id, again on each change. */
interface AssetsProvider {

    fun assets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>

    /** The binary option assets by asset id. */
    fun binaryAssets(): Flowable<Map<Int, Asset>> = assets(InstrumentType.BINARY_INSTRUMENT)

    /** The turbo option assets by asset id. */
    fun turboAssets(): Flowable<Map<Int, Asset>> = assets(InstrumentType.TURBO_INSTRUMENT)

    companion object {
        /** The app's provider: the assets its asset repository keeps (AssetRepository's front door). */
        @JvmStatic
        val instance: AssetsProvider = object : AssetsProvider {
            override fun assets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> =
                AssetRepository.getAssetsMap(instrumentType)
        }
    }
}
