package calculation

import com.quadcode.calc.Calculator

/** The calculator the app works with now; [Calculator.DEFAULT] until another is chosen. */
object CalculatorHolder {
    @Volatile
    @JvmStatic
    var current: Calculator = Calculator.DEFAULT
}
