package com.quavenor.promo_centre.domain

/** The same adapter as [com.quavenor.asset.repository.BiFunctionAdapter], under the name its callers import. */
typealias PromoBiFunctionAdapter = com.quavenor.asset.repository.BiFunctionAdapter
