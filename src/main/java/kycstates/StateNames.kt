package kycstates

import com.quavenor.core.microservices.configuration.response.State

/** The name of [state] as the address form shows it in its state field. */
fun stateDisplayName(state: State): String = state.name
