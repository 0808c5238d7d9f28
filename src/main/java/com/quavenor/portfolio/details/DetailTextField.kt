package com.quavenor.portfolio.details

/** The editable fields of the portfolio details screen. */
enum class DetailTextField {
    QUANTITY,
    PRICE,
    TAKE_PROFIT,
    STOP_LOSS,
}
