/*
 * Provides one stream of state lists per instance, created from the gateway's state request on
 * first use and reused by every later getStream call.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.internal.operators.flowable.FlowableMap
import requests.RequestsGateway
import auth.SocketConnectionState

class LiveStreamProvider2(val requests: RequestsGateway,
                          val socketConnectionState: SocketConnectionState) : LiveStreamProvider {

    private val liveStream by lazy {
        socketConnectionState.createLiveStream("IQ38_ALL_COUNTRIES", requests.createStateRequest())
    }

    override fun getStream(): FlowableMap<*, List<State>> = liveStream.stream()
}
