/*
 * Maps one supplier stream to updates for a single asset setting or for a map of settings keyed by
 * id. Both methods read the same supplier, which AssetSettingsSupplierFactory builds from the
 * socket manager and trading requests.
 */
package app.account

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.leaderboard.ui.left_menu.benefits.faq.AssetSettingsSupplierFactory
import filters.AssetsSettingsFilter
import io.reactivex.Flowable
import session.SocketConnectionManager
import settings.AssetSettingUpdate

class AssetSettingsSource(requests: TradingRequests, socketManager: SocketConnectionManager) : AssetSettingsProvider {

    /**
     * Kotlin lazy runs the factory only on the first read of value, from either method, and
     * returns that same supplier on every later read.
     */
    private val assetSettingsSupplier = lazy(AssetSettingsSupplierFactory(1, socketManager, requests))

    override fun assetSettingStream(assetSetting: AssetSettingResult.AssetSetting): Flowable<AssetSettingResult.AssetSetting> =
        assetSettingsSupplier.value
            .stream()
            .map(AssetSettingUpdate(assetSetting, 14))

    override fun assetsStream(assets: Map<Int, AssetSettingResult.AssetSetting>): Flowable<Map<Int, AssetSettingResult.AssetSetting>> =
        assetSettingsSupplier.value
            .stream()
            .map(AssetsSettingsFilter(assets, 12))
}
