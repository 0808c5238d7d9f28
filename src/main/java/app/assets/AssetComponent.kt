package app.assets

import app.dispatch.AssetRepository

/** The part of a component that hands out the asset repository; the pending-order screen asks it again on each use. */
interface AssetComponent {
    fun getAssetRepository(): AssetRepository

    /** The app's own: its one asset repository ([AssetRepository.Companion]). */
    companion object Default : AssetComponent {
        override fun getAssetRepository(): AssetRepository = AssetRepository
    }
}
