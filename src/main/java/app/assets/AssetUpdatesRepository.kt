package app.assets

import auth.AuthSession
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/** The changes of the assets that the trading service sends for the user of [session]. */
class AssetUpdatesRepository(private val session: AuthSession) {

    /**
     * The asset [assetId] of [type] as it stands each time the service changes the asset list of
     * the type ("underlying-list-changed"); a change that leaves the asset out sends nothing.
     */
    fun assetUpdates(assetId: Int, type: InstrumentType): Flowable<Asset> =
        session.account.switchMap { account -> TradingRequests.assetUpdates(null, type, account.userId()) }
            .concatMap { assets ->
                assets.firstOrNull { it.assetId == assetId }?.let { Flowable.just(it) } ?: Flowable.empty()
            }
}
