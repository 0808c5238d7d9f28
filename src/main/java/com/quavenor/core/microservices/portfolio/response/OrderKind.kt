package com.quavenor.core.microservices.portfolio.response

/** The kind of a portfolio order; [DEFERRED] orders wait for a price (limit and stop orders). */
enum class OrderKind {
    DEFERRED
}
