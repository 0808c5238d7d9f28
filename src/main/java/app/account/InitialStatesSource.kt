package app.account

import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle

interface InitialStatesSource {
    /**
     * Returns the country code, not states, despite the name.
     */
    fun getInitialStatesOnce(): FlowableElementAtSingle<String>
}
