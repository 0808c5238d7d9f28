package repositories

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import io.reactivex.Flowable
import repos.InstrumentRepository

/** The assets and leverages of an instrument type, as the server lists them. */
interface TradingRepository : InstrumentRepository {
    /** The assets by their id. */
    fun observeAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>

    /** The assets by the id of their underlying. */
    fun observeUnderlyingAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>

    fun observeLeverages(instrumentType: InstrumentType): Flowable<Map<LeverageKey, LeverageInfo>>

    /** The assets with their details, by their id: the assets as [observeAssets] lists them. */
    fun observeAssetDetails(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> = observeAssets(instrumentType)
}
