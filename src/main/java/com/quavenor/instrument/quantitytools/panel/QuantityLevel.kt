package com.quavenor.instrument.quantitytools.panel

import k9.MarginLimits

/** Where a typed quantity stands against the deal's limits. */
enum class QuantityLevel {
    BELOW_MIN,
    WITHIN_LIMITS,
    ABOVE_MAX;

    /** Places a quantity against the limits. */
    object Calculator {
        fun calculateLevel(value: Double, limits: MarginLimits): QuantityLevel = when {
            limits.isBelowMin(value) -> BELOW_MIN
            limits.isAboveMax(value) -> ABOVE_MAX
            else -> WITHIN_LIMITS
        }
    }
}
