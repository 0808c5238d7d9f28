package com.quavenor.core.microservices.risks.response.markup

/** The markup the broker adds to an asset's quotes: the [spread] laid around the market price. */
data class SpreadMarkup(val spread: Double = 0.0)
