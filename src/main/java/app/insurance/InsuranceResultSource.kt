/*
 * Exposes insurance results as a stream alongside a FlowableMap whose type parameters are left
 * open.
 */
package app.insurance

import com.quavenor.insurance.data.InsuranceResult
import io.reactivex.internal.operators.flowable.FlowableMap
import streams.DataStream

interface InsuranceResultSource {
    fun observeResults(): DataStream<InsuranceResult>

    fun resultProcessor(): FlowableMap<*, *>
}
