package com.quavenor.promo_centre.domain

/**
 * A promo's mapping of time ticks to its time state ([PromoExpirationMapper]), under the type
 * that dispatching callers cast it to: called with an untyped tick.
 */
typealias PromoMapper = (Any?) -> Any?
