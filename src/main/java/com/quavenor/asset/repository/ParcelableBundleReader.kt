package com.quavenor.asset.repository

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/**
 * The loader of the "AssetFavorites" live stream of one [instrumentType], chosen by [kind]: kind 0
 * gives the ids of the signed-in user's favorite assets of that type that [dataSource] keeps on
 * the device, again whenever another user signs in. Kind 0 is the only kind built.
 */
class ParcelableBundleReader(
    val kind: Int,
    val dataSource: FavoriteAssetLocalDataSource,
    val instrumentType: InstrumentType
) : () -> Flowable<Set<Int>> {

    override fun invoke(): Flowable<Set<Int>> = when (kind) {
        else -> CoreServices.accountStream()
            .map { account -> FavoriteAssetLocalDataSource.UserPrefs.getPrefs(account.userId).favorites(instrumentType) }
            .distinctUntilChanged()
    }
}
