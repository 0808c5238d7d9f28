package pricing

import app.account.MarginInstrumentLoader
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentMapper
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.UUID

/**
 * The pending order level panel's data for the margin [asset]: the asset's first instrument as
 * the server lists it ("get-instruments"), with the pending price that [prices] keeps. A pending
 * order can be placed while the server has that instrument available; the panel loads until the
 * server has answered.
 */
class MarginPendingRepository(asset: Asset, private val prices: pendingorder.PendingRepository) : PendingRepository {

    private val id = UUID.randomUUID()

    private val marginAsset = asset as? MarginAsset
        ?: MarginAsset(asset.assetId, asset.instrumentType, asset.name, precision = asset.precision)

    /** One request for the panel's three streams, while any of them is watched. */
    private val response = RxExt.replayShared(
        MarginInstrumentLoader(asset.assetId, asset.instrumentType).invoke(null)
    )

    private val instrumentData: Flowable<MarginInstrumentData> = response
        .filter { it.isNotEmpty() }
        .map { it.first() }

    override fun observeInstrument(): Flowable<InstrumentMapper> =
        Flowable.combineLatest(instrumentData, prices.observePrice(), BiFunction { data, price ->
            InstrumentMapper(
                id, marginAsset,
                if (data.isAvailable) Instrument.Status.OPENED else Instrument.Status.CLOSED,
                data, isInitialized = true, price = price,
            )
        })

    override fun observeCanTrade(): Flowable<Boolean> = observeInstrument().map { it.isTradable }

    override fun observeLoading(): Flowable<Boolean> = response.map { false }.startWith(true)
}
