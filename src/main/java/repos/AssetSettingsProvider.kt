package repos

import app.account.AssetSettingsSource
import auth.LoadingState
import com.quavenor.core.microservices.trading.TradingRequests
import providers.InstanceProvider
import session.SocketConnectionManager

/** Makes the [AssetSettingsSource] on the trading requests and the socket connection. */
class AssetSettingsProvider(
    val loading: InstanceProvider<LoadingState>,
) : InstanceProvider<AssetSettingsSource> {
    override fun get(): AssetSettingsSource = AssetSettingsSource(TradingRequests, SocketConnectionManager)
}
