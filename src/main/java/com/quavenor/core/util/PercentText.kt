package com.quavenor.core.util

import java.math.BigDecimal

/** [value] as a percent text, e.g. 5.5 as "5.5%"; with [showPlus], a positive value has its "+". */
fun formatPercent(value: Double, showPlus: Boolean): String =
    AmountFormatter.formatPercent(BigDecimal.valueOf(value), showPlus)

/** [text] as the views show it: the same characters, as the CharSequence the views take. */
fun toDisplayText(text: String): CharSequence = text
