package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.internal.operators.flowable.FlowableMap

interface LiveStreamSource {

    fun getLiveStream(): FlowableMap<*, List<Country>>

    /**
     * The emitted state list for a country may be null.
     */
    fun getLiveStreamById(countryId: Long): FlowableMap<*, List<State>?>
}
