package com.quavenor.core.microservices.risks.response.markup

import com.quavenor.core.data.model.ExpirationType

/** The markups on one asset's ([activeId]) quotes at one expiration: its spread markups. */
data class ActiveMarkups(
    val activeId: Int,
    val expirationType: ExpirationType = ExpirationType.INF,
    val spreads: List<SpreadMarkup> = emptyList(),
) {
    fun spreadMarkups(): List<SpreadMarkup> = spreads
}
