package com.quavenor.tournaments.impl.common.domain

/** A function that the dispatching adapters call through invoke. */
interface TournamentDomainLambda : (Any?) -> Any?
