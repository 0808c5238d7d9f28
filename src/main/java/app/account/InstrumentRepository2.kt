package app.account

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import io.reactivex.Flowable
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import repos.MarginInstrumentRepository

/** The assets and instruments of margin trading, as the server lists them. */
interface InstrumentRepository2 : MarginInstrumentRepository {
    /** The assets by their id. */
    fun observeAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>

    /** The instruments by their asset's id, without assets that have none and without repeats. */
    fun observeDistinctInstruments(instrumentType: InstrumentType): Flowable<Map<Int, List<MarginInstrumentData>>>

    fun observeMarginInstrumentsByAsset(assetId: Int, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>>

    /** The instruments of the asset [assetId], as loaded now and on each change ([observeMarginInstrumentsByAsset]). */
    fun loadData(assetId: Int, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>> =
        observeMarginInstrumentsByAsset(assetId, instrumentType)

    /** The instruments of the asset [assetId], now and on each change ([observeMarginInstrumentsByAsset]). */
    fun observeInstruments(assetId: Int, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>> =
        observeMarginInstrumentsByAsset(assetId, instrumentType)

    /** The asset [assetId], each time the assets of [instrumentType] are listed with it. */
    fun findOpenAsset(assetId: Int, instrumentType: InstrumentType): Flowable<Asset> =
        observeAssets(instrumentType).filter { it.containsKey(assetId) }.map { it.getValue(assetId) }

    /** The same as [findOpenAsset]. */
    fun getAssetFlowable(assetId: Int, instrumentType: InstrumentType): Flowable<Asset> =
        findOpenAsset(assetId, instrumentType)

    /** The instruments by their asset's id. */
    fun observeInstrumentMap(instrumentType: InstrumentType): Flowable<Map<Int, List<MarginInstrumentData>>>

    /** The same as [observeInstrumentMap]. */
    fun observe(instrumentType: InstrumentType): Flowable<Map<Int, List<MarginInstrumentData>>> =
        observeInstrumentMap(instrumentType)

    /** The instruments of the asset [assetId]: the same as [observeInstruments]. */
    fun observe(assetId: Int, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>> =
        observeInstruments(assetId, instrumentType)

    /**
     * The instrument of the asset [assetId] that expires at [expiration] (the same expiration
     * time), now and on each change; nothing while the asset has none.
     */
    fun observeInstrumentData(assetId: Int, instrumentType: InstrumentType, expiration: TradingExpiration): Flowable<MarginInstrumentData> =
        observeInstruments(assetId, instrumentType)
            .concatMapIterable { list -> list.filter { it.expirationTime == expiration.time }.take(1) }

    fun observeInstrumentsByExpiration(assetId: Int, expirationType: ExpirationType, instrumentType: InstrumentType): Flowable<List<MarginInstrumentData>>

    /** The leverages of every instrument, each stream made by [leverageStreamFactory]. */
    fun observeLeverages(instrumentType: InstrumentType, leverageStreamFactory: (MarginInstrumentData) -> Flowable<LeverageInfo>): Flowable<List<LeverageInfo>>

    /** The instruments of [expiration]; with none, the endless ones. */
    fun observeInstrumentsByTradingExpiration(assetId: Int, instrumentType: InstrumentType, expiration: TradingExpiration?): Flowable<List<MarginInstrumentData>>

    /** The margin instrument of [assetId], once the server has one for it; its levels are prices. */
    override fun getInstrument(assetId: Int, instrumentType: InstrumentType): Flowable<margin.MarginInstrumentRepository.Instrument> =
        observeMarginInstrumentsByAsset(assetId, instrumentType)
            .filter { it.isNotEmpty() }
            .map { margin.MarginInstrumentRepository.Instrument(assetId, instrumentType, TPSLKind.PRICE) }
}
