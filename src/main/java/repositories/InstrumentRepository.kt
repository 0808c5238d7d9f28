package repositories

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import io.reactivex.Flowable
import repos.InvestInstrumentRepository

/** The assets and instruments of investing, as the server lists them. */
interface InstrumentRepository : InvestInstrumentRepository {
    /** The assets by their id. */
    fun observeInstruments(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>

    /** The instruments by their asset's id, without assets that have none and without repeats. */
    fun observeInstrumentsDistinct(instrumentType: InstrumentType): Flowable<Map<Int, List<InvestInstrumentData>>>

    fun observeInstrumentsByAsset(assetId: Int, instrumentType: InstrumentType): Flowable<List<InvestInstrumentData>>

    /** As [observeInstrumentsByAsset], without repeats. */
    fun observeInstrumentsByAssetDistinct(assetId: Int, instrumentType: InstrumentType): Flowable<List<InvestInstrumentData>>
}
