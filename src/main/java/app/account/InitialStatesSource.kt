package app.account

import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle

interface InitialStatesSource {
    /**
     * Returns a list of Country, not State, despite the name.
     */
    fun getInitialStatesOnce(): FlowableElementAtSingle<List<Country>>
}
