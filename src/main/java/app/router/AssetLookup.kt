/*
 * Finds one asset in the map by instrument type and selector, and emits it as a Maybe or completes
 * empty when find returns null.
 */
package app.router

import app.assets.find
import app.rx.toMaybe
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Maybe

class AssetLookup(val instrumentType: InstrumentType, val assetSelector : Int): Function1<Map<Long, Asset>, Maybe<Asset>> {
    override fun invoke(all: Map<Long, Asset>): Maybe<Asset> {
        return all.find(instrumentType, assetSelector, false)?.toMaybe() ?: Maybe.empty()
    }
}
