/*
 * Wraps a rollover call as a function, so an option id can be bound first and the requests object
 * supplied later.
 */
package com.quavenor.core.data.requests

import com.quavenor.core.microservices.binaryoptions.response.RolloverResponse
import io.reactivex.Single

/**
 * Each invoke calls rollover on the given impl, so a new request is built every time.
 */
class RolloverRequestInvoker(val optionId: Long) : (BinaryOptionsRequestsImpl) -> Single<RolloverResponse> {
    override fun invoke(impl: BinaryOptionsRequestsImpl): Single<RolloverResponse> = impl.rollover(optionId)
}
