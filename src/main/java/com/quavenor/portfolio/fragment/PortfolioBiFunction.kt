package com.quavenor.portfolio.fragment

/** A function that the dispatching adapters call through invoke. */
interface PortfolioBiFunction : (Any?, Any?) -> Any?
