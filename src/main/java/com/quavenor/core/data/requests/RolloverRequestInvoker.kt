package com.quavenor.core.data.requests

import com.quavenor.core.microservices.binaryoptions.response.RolloverResponse
import vo.r_2

/**
 * Holds an option id, so a rollover can be passed around as a function of the requests object.
 */
class RolloverRequestInvoker(val optionId: Long) : (BinaryOptionsRequestsImpl) -> r_2<RolloverResponse> {
    override fun invoke(impl: BinaryOptionsRequestsImpl): r_2<RolloverResponse> = impl.rollover(optionId)
}
