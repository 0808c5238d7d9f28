package com.quavenor.core.microservices.risks.response.markup

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType

/** The markups on one asset's ([activeId]) quotes at one expiration: its spread markups. */
data class ActiveMarkups(
    val activeId: Int,
    val expirationType: ExpirationType = ExpirationType.INF,
    val spreads: List<SpreadMarkup> = emptyList(),
    /** The kind of instrument the markups are for; [InstrumentType.UNKNOWN] when not given. */
    val instrumentType: InstrumentType = InstrumentType.UNKNOWN,
) {
    fun spreadMarkups(): List<SpreadMarkup> = spreads
}
