package com.quavenor.core.data.model.chart

/** The colour scheme of a chart: the standard colours or the alternative ones. */
enum class ChartColor {
    DEFAULT,
    ALTERNATIVE,
}
