package providers

import app.account.LiveStreamProvider
import app.account.LiveStreamProvider2
import auth.SocketConnectionState
import requests.RequestsGateway

/** The app's shared live stream of all countries' states, made on first use and kept for the app's life. */
object LiveStreamProviders {
    @JvmField
    val provider: Lazy<LiveStreamProvider> = lazy {
        LiveStreamProvider2(RequestsGateway(), SocketConnectionState.DEFAULT)
    }
}
