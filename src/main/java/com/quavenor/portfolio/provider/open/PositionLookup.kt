package com.quavenor.portfolio.provider.open

/** A function that the dispatching adapters call through invoke. */
interface PositionLookup : (Any?) -> Any?
