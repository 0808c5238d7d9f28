package com.quavenor.core.microservices.portfolio.response

/** A page of closed positions under the name these callers give it. */
typealias HistoryPositions = HistoryPositionsResponse
