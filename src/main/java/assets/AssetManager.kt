package assets

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/** The assets the trade screens know, by instrument type. */
interface AssetManager {
    /** The assets of [instrumentType] by asset id, again on each change. */
    fun getAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>
}
