package com.quavenor.portfolio.provider.closed

/** A function that the dispatching adapters call through invoke. */
interface ClosedPositionsFilter : (Any?) -> Any?
