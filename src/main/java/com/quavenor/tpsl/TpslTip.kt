package com.quavenor.tpsl

/** The tips of the take profit / stop loss editor, one per thing it explains. */
enum class TpslTip {
    /** The limits are set as an amount of money. */
    MONEY,

    /** The limits are set in pips. */
    PIPS,

    /** What the stop loss does. */
    STOP_LOSS,

    /** What the take profit does. */
    TAKE_PROFIT,
}
