package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.internal.operators.flowable.x_2

interface LiveStreamSource {

    fun getLiveStream(): x_2<List<Country>>

    /**
     * The emitted state list for a country may be null.
     */
    fun getLiveStreamById(countryId: Long): x_2<List<State>?>
}
