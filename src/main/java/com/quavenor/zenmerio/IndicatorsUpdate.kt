package com.quavenor.zenmerio

/** The indicators stored under [key] (an asset's key, or "all") have become [indicators]. */
data class IndicatorsUpdate(val key: String, val indicators: List<*>)
