package com.quavenor.option_pending_orders.common.data.repository

import app.balance.BalanceMediator
import app.compose.DeferredSupplier
import app.features.FeaturesProvider
import app.pendingorders.PendingOrdersRepositoryImpl
import auth.AuthSession
import auth.SocketConnectionState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.option_pending_orders.common.data.FeatureSwitches

/**
 * The pending option orders of the signed-in user: [service] keeps and changes them; they are
 * shown only while the "dev-pending-orders-options" feature of [featureToggles] is on, for the
 * balance that [balanceMediator] selects, and their stream follows the socket [connection].
 */
class EllaTorOrdersRepositoryImpl(
    val service: PendingOrdersRepositoryImpl,
    features: FeaturesProvider,
    val authSession: AuthSession,
    val balanceMediator: BalanceMediator,
    val connection: SocketConnectionState,
) {
    /** The app's features, each read as on or off. */
    val featureToggles = FeatureSwitches(features)

    /** Makes the orders' live stream on the socket [connection]. */
    val streamFactory: SocketConnectionState
        get() = connection

    /**
     * The signed-in user's queued orders on the selected balance, as a list, again on each change
     * ("EllaTorOrdersStream", made on first use).
     */
    val orders: RxLiveStreamSupplier<*> by lazy { DeferredSupplier(this, 1).invoke() as RxLiveStreamSupplier<*> }
}
