package repositories

import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import repos.TrailingInstrumentRepository

/** The instruments of trailing trading, as the server lists them. */
interface TrailingRepository : TrailingInstrumentRepository {
    fun observeTrailingInstruments(): Flowable<List<Asset>>
}
