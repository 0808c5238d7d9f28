package amountcalc

import com.quavenor.core.data.prefs.AmountCalculatorPrefs
import coredi.ApplicationComponent

/** The amount calculator's repositories: one of each for the whole app. */
class AmountCalculatorComponent private constructor() {
    private val repository = AmountCalculatorRepository(AmountCalculatorPrefs())
    private val lastAmountRepository = AmountCalculatorLastAmountRepository()

    fun amountCalculatorRepository(): AmountCalculatorRepository = repository

    fun amountCalculatorLastAmountRepository(): AmountCalculatorLastAmountRepository = lastAmountRepository

    companion object {
        @JvmStatic
        val instance: AmountCalculatorComponent by lazy { AmountCalculatorComponent() }
    }
}

/** The amount calculator's component of the app that [component] belongs to. */
fun getAmountCalculatorComponent(component: ApplicationComponent): AmountCalculatorComponent =
    AmountCalculatorComponent.instance
