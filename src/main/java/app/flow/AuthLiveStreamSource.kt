/*
 * Exposes a stream built by a lazily created supplier that gets this object and selector 0, with
 * the four injected dependencies held as public fields.
 */
package app.flow

import auth.AuthSession
import auth.SocketConnectionState
import billing.BillingRequests
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.internal.operators.flowable.FlowableMap

class AuthLiveStreamSource(
    val authManager: AuthSession,
    val feature: PromoRouter,
    val billingRequests: BillingRequests,
    val socketConnectionState: SocketConnectionState
) : StreamSource {

    /**
     * The supplier is created on the first stream() call and then reused.
     */
    val streamSupplier = lazy(LiveStreamFactory(this, 0))


    override fun stream(): FlowableMap<*, *> {
        // The lazy value must be an RxLiveStreamSupplier, or the cast throws.
        return (streamSupplier.value as RxLiveStreamSupplier<*>).stream()
    }

}
