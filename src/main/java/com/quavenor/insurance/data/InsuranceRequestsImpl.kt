package com.quavenor.insurance.data

import app.insurance.InsuranceApi
import com.quavenor.core.CoreServices
import streams.DataStream
import streams.SingleValue

/** The insurance requests and events of the server. */
class InsuranceRequestsImpl : InsuranceApi {

    /** The insurance offered now, asked once. */
    override fun getResponseSingle(): SingleValue<InsuranceResponse> =
        CoreServices.apiProvider().request(InsuranceResponse::class.java, "get-insurance").apply {
            version = "1.0"
        }.build()

    /** The insurance offered, again each time it changes. */
    override fun getResponses(): DataStream<InsuranceResponse> =
        CoreServices.eventProvider().request(InsuranceResponse::class.java, "insurance-changed").apply {
            version = "1.0"
        }.build()

    /** What the insurance paid back, as each deal closes. */
    override fun getResults(): DataStream<InsuranceResult> =
        CoreServices.eventProvider().request(InsuranceResult::class.java, "insurance-result").apply {
            version = "1.0"
        }.build()
}
