package com.quavenor.signals

import com.quavenor.core.microservices.pricemovements.response.Signal

/**
 * What the signals screen shows: the [filter] picked, the list's [items] and the [signals] they
 * were made from, newest first.
 */
data class SignalsViewState(
    val filter: SignalFilter = SignalFilter.ALL,
    val items: List<Any?> = emptyList(),
    val signals: List<Signal> = emptyList(),
)
