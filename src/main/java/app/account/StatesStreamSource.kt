/*
 * Declares a single getter for a stream of whole state lists.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.internal.operators.flowable.FlowableMap

interface StatesStreamSource {
    fun getStatesStream(): FlowableMap<*, List<State>>
}
