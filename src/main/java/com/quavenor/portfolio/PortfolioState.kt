package com.quavenor.portfolio

/** The portfolio state that a dispatch callback's value handler produces; no member is read. */
interface PortfolioState
