package com.quavenor.portfolio

/** A function that the dispatching adapters call through invoke. */
interface PortfolioFunction : (Any?) -> Any?
