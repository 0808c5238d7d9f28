package calculation

import com.quadcode.calc.Calculator

/** The calculators besides [Calculator.DEFAULT]. */
object Calculators {
    /** The precise arithmetic, chosen when the default one is switched off. */
    @JvmField
    val PRECISE: Calculator = object : Calculator {
        override fun toString() = "Calculators.PRECISE"
    }
}
