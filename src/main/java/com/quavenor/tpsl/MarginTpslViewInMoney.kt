package com.quavenor.tpsl

/**
 * The take profit and stop loss panel of a margin deal with its values in money. [isInverted] when
 * the panel's labels swap roles, which leaves no room for the pips info.
 */
class MarginTpslViewInMoney(val isInverted: Boolean) {

    /** True when the pips info is not shown next to the values. */
    fun hidesPipsInfo(): Boolean = isInverted
}
