package com.quavenor.portfolio.hor

/** Which kind of positions the portfolio panel shows. */
enum class Selection {
    NONE,
    OPTIONS,
    MARGIN,
    INVEST,
}
