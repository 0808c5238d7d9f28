package balancecalculatordi

import app.featureclient.featureDependencies
import v3.AppComponent

/** The balance calculator feature's component, which the balances menu's component is built over. */
interface BalanceCalculatorComponent {
    companion object {
        /** The component that the app registered for the feature; fails fast when it registered none. */
        @JvmStatic
        fun get(appComponent: AppComponent): BalanceCalculatorComponent =
            appComponent.featureDependencies(BalanceCalculatorComponent::class.java)
    }
}
