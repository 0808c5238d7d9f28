// Stand-in for the pips conversion of the native calculation library (com.quadcode.calc), which
// no registry here serves. The app switches to it by the feature "use-native-calc-lib".
package com.quadcode.calc

import kotlin.math.pow

/** Turns a price difference into trader pips. */
object PipsCalc {
    /**
     * [value] in pips: a margin asset's [digits] is its pips scale (value * 10^digits); any other
     * asset's is its digit count (value * 10^(digits-1)).
     */
    @JvmStatic
    fun convert(value: Double, digits: Int, isMargin: Boolean): Double =
        if (isMargin) value * 10.0.pow(digits.toDouble()) else value * 10.0.pow((digits - 1).toDouble())
}
