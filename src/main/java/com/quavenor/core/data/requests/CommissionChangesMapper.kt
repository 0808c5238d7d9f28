package com.quavenor.core.data.requests

import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionEvent

/** Turns a commission change event into the commission it tells of ([CommissionAdapter]). */
object CommissionChangesMapper : io.reactivex.functions.Function<CommissionEvent, CommissionAdapter> {
    override fun apply(event: CommissionEvent): CommissionAdapter = CommissionAdapter(event)
}
