package requests

import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.Flowable

/** Makes the requests whose answers the app's live streams start from. */
class RequestsGateway {
    /** The states of all countries ([ConfigurationRequests.getAllStates]), asked for on each subscription. */
    fun createStateRequest(): Flowable<List<State>> = ConfigurationRequests.getAllStates().toFlowable()
}
