package com.quavenor.core.microservices.topassets.response

import com.quavenor.core.data.model.InstrumentType

/** The spreads of the assets of one instrument type ([spreads]: asset id to spread). */
class SpreadDataResult(
    val instrumentType: InstrumentType? = null,
    val spreads: Map<Int, Double> = emptyMap(),
)
