package com.quavenor.core

/** A tab the portfolio can be opened on; [OPEN] shows the open deals. */
enum class PortfolioTab {
    OPEN,
}
