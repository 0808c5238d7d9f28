package calculators

import balancecalc.BalanceCalculator
import v3.AppComponent

/** The balance calculations of the deal confirmation screens. */
interface CalculatorComponent {
    fun balanceCalculator(): BalanceCalculator
}

/** The calculations' component of the app's [component]. */
fun calculatorComponent(component: AppComponent): CalculatorComponent = DefaultCalculatorComponent

private object DefaultCalculatorComponent : CalculatorComponent {
    override fun balanceCalculator(): BalanceCalculator = BalanceCalculator.Default
}
