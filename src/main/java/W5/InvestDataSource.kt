package W5

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import io.reactivex.Flowable
import repositories.InstrumentRepository

/** The trading terms of the invest instruments, as the invest instruments load them from [repository]. */
class InvestDataSource(private val repository: InstrumentRepository) {
    /** The terms of the instruments of asset [assetId] of [instrumentType], again on each change. */
    fun observe(assetId: Int, instrumentType: InstrumentType): Flowable<List<InvestInstrumentData>> =
        repository.observeInstrumentsByAsset(assetId, instrumentType)
}
