package com.quavenor.insurance.data

import app.insurance.InsuranceApi
import app.insurance.InsuranceResultSource
import auth.SocketConnectionState
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import streams.DataStream

/**
 * The insurance of the user's deals, asked of the server through [api]; its live streams are made
 * on [stateStore] under [TAG].
 */
class InsuranceRepositoryImpl(
    val api: InsuranceApi,
    val stateStore: SocketConnectionState
) : InsuranceResultSource {

    /** The results, shared by all subscribers. */
    override fun observeResults(): DataStream<InsuranceResult> =
        stateStore.createLiveStream(TAG, api.getResults()).stream()

    /** The results as they come from the server, each passed on as is. */
    override fun resultProcessor(): FlowableMap<*, *> =
        FlowableMap(api.getResults(), Functions.identity<InsuranceResult>())

    companion object {
        const val TAG = "InsuranceRepository"
    }
}
