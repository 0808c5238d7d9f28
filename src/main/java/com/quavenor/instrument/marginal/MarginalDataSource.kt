package com.quavenor.instrument.marginal

/** Gives the margin data of a deal to the screens that show it. */
interface MarginalDataSource
