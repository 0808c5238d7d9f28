// Stand-in for the calculator type of the native calculation library, which no registry here
// serves: the plain arithmetic only.
package com.quadcode.calc

/**
 * The arithmetic that the app's amounts are worked out with; [DEFAULT] is the plain one, and
 * calculation.Calculators holds the others. The one in use is calculation.CalculatorHolder.current.
 */
interface Calculator {
    companion object {
        @JvmField
        val DEFAULT: Calculator = object : Calculator {
            override fun toString() = "Calculator.DEFAULT"
        }
    }
}
