package com.quavenor.asset.repository

/** The scan accumulator of this package: a two-argument function run as an Rx BiFunction. */
typealias ScanFunction = BiFunctionAdapter
