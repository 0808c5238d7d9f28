package com.quavenor.portfolio.fragment

/** A function that the dispatching adapters call through invoke. */
interface PortfolioItemsComparator : (Any?, Any?) -> Any?
