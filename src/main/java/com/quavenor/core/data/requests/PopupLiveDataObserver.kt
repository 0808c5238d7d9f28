package com.quavenor.core.data.requests

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionEvent

/**
 * The check of the commission changes of the user group [userGroupId] for [instrumentType]: the
 * server sends only the group's changes (the subscription names the group), so an event passes
 * when it is of [instrumentType].
 */
class PopupLiveDataObserver(
    @JvmField val userGroupId: Long,
    @JvmField val instrumentType: InstrumentType,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = (event as CommissionEvent).getInstrumentType() == instrumentType
}
