package com.quavenor.tpsl

import androidx.viewbinding.ViewBinding

/**
 * The take profit and stop loss panel of a margin deal with its values in money. [isInverted] when
 * the panel's labels swap roles, which leaves no room for the pips info.
 */
class MarginTpslViewInMoney(val isInverted: Boolean) {

    /** The panel's views, set once its layout is bound. */
    lateinit var binding: ViewBinding

    /** True when the pips info is not shown next to the values. */
    fun hidesPipsInfo(): Boolean = isInverted
}
