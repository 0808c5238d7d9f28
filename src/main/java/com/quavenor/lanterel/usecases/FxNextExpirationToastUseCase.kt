package com.quavenor.lanterel.usecases

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.lanterel.LanteRelViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.SerialDisposable

/**
 * The toast that offers another FX asset when the expiration of the one traded comes: the search
 * for the asset to offer runs in [subscription] (a new expiration replaces it), reads the assets
 * from [assetRepository], and the offer goes to the trade room ([state]) as a
 * [LanteRelViewModel.Action.TimedAction].
 */
class FxNextExpirationToastUseCase(
    val state: LanteRelViewModel,
    val assetRepository: AssetSource = AssetSource(),
) {
    /** The running search; replaced by the next one, disposed with the trade room. */
    val subscription = SerialDisposable()

    init {
        state.addDisposable(subscription)
    }

    /** The assets the toast chooses from, by asset id. */
    class AssetSource(private val repository: AssetRepository = AssetRepository) {
        /** The top assets of [type]: the ones the toast may offer. */
        fun assets(type: InstrumentType): Flowable<Map<Long, TopAsset>> =
            repository.getTopAssets(type).map { byId -> byId.values.associateBy { it.id } }

        /** The assets of [type] with their expirations, to check that an offered one trades. */
        fun expirations(type: InstrumentType): Flowable<Map<Long, Asset>> =
            repository.getAssetsMap(type).map { byId -> byId.mapKeys { it.key.toLong() } }
    }
}
