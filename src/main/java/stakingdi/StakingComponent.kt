package stakingdi

import app.featureclient.featureDependencies
import v3.AppComponent

/** The staking feature's component, which the balances menu's component is built over. */
interface StakingComponent {
    companion object {
        /** The component that the app registered for the feature; fails fast when it registered none. */
        @JvmStatic
        fun get(appComponent: AppComponent): StakingComponent =
            appComponent.featureDependencies(StakingComponent::class.java)
    }
}
