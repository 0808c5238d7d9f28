package app.flow

import app.callbacks2.ActionRouter
import auth.SocketConnectionState

/**
 * Makes the live stream of [source] on first use (the initializer of a lazy): kind 0 expects an
 * [AuthLiveStreamSource] and makes its "BalanceMediator_IsMarginal" stream, which follows the
 * marginal feature flag for each signed-in account (as SupplierDispatcher's kind 0 does).
 */
class LiveStreamFactory(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val streamSource = source as AuthLiveStreamSource
                SocketConnectionState.Factory.create(
                    streamSource.socketConnectionState,
                    "BalanceMediator_IsMarginal",
                    ActionRouter(streamSource, 5),
                    streamSource.authManager.loginFlow,
                    null,
                    48
                )
            }
        }
    }
}
