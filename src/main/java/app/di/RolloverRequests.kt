package app.di

import binaryrequests.BinaryOptionsRequests
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.microservices.binaryoptions.response.RolloverResponse
import io.reactivex.Single

/** Rolls binary and turbo positions over to the next expiration, through the binary options [requests]. */
class RolloverRequests(private val requests: BinaryOptionsRequests = BinaryOptionsRequestsImpl(true)) {

    /** Rolls the position [positionId] over; the server's answer. */
    fun requestRollover(positionId: Long): Single<RolloverResponse> = requests.rollover(positionId)
}
