package com.quavenor.core.util

/** The amount formatter under the name the staking texts use. */
typealias MoneyFormat = AmountFormatter
