/*
 * Declares insurance data access as continuous streams of responses and results plus a one-shot
 * response value.
 */
package app.insurance

import com.quavenor.insurance.data.InsuranceResponse
import com.quavenor.insurance.data.InsuranceResult
import streams.DataStream
import streams.SingleValue

interface InsuranceApi {
    fun getResponses(): DataStream<InsuranceResponse>

    /**
     * SwitchSupplier0 emits this value first and then follows getResponses.
     */
    fun getResponseSingle(): SingleValue<InsuranceResponse>

    fun getResults(): DataStream<InsuranceResult>
}
