package com.quavenor.core

import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Completable

/** Opens the screens of assets. */
interface ILanteRelRouter {
    /** Opens the screen of [asset]. */
    fun openAsset(asset: Asset): Completable
}
