package app.dispatch

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/** The assets of an instrument type, by asset id, again on each change. */
fun interface AssetsSource {
    fun getAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>
}
