package com.quavenor.zenmerio

/** The variant of the chart's session history that a feature toggle picks, by its [value]. */
class SessionHistoryVariant(val value: String)
