package app.callbacks9

import com.quavenor.portfolio.PositionFormat

/** [v] with [precision] decimals, empty for zero ([PositionFormat.formatAmount]), as the dispatch callbacks call it on a format. */
internal fun PositionFormat.formatAmount(v: Double, precision: Int): String = PositionFormat.formatAmount(v, precision)
