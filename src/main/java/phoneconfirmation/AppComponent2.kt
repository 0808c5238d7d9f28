package phoneconfirmation

import app.dispatch.AssetRepository
import features.FeaturesProvider
import mediators.BalanceMediator

/** The app's component as the portfolio screen's model factory reads it: the features and the core services. */
interface AppComponent2 {

    /** The app's feature flags, handed out on each get. */
    fun features(): Provider<FeaturesProvider>

    /** The core services. */
    fun core(): Core

    /** The core services the portfolio reads: the balances and the assets. */
    interface Core {
        fun balances(): BalanceMediator

        fun assets(): AssetRepository
    }
}
