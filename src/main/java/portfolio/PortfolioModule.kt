package portfolio

import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.AppPrefs
import com.quavenor.core.microservices.transaction.TransactionRequests
import components.AppComponent2
import features.FeaturesProvider

/** The portfolio feature's module: where its transactions repository takes its parts from. */
class PortfolioModule() {

    /** The app's component and the cashbox dependencies the module was built with; null when built without. */
    var component: AppComponent2? = null
        private set

    var dependencies: cashbox.CashboxDependency? = null
        private set

    constructor(component: AppComponent2, dependencies: cashbox.CashboxDependency) : this() {
        this.component = component
        this.dependencies = dependencies
    }

    /** Hands out the app's features. */
    class FeaturesSupplier : dagger.internal.Provider<FeaturesProvider> {
        override fun get(): FeaturesProvider = CoreServices.features()
    }

    /** Hands out the transaction requests of [component]. */
    class TransactionRequestsSupplier(@JvmField val component: AppComponent2) : dagger.internal.Provider<TransactionRequests> {
        override fun get(): TransactionRequests = component.getTransactionRequests()
    }

    /** Hands out the app's settings, which its users read straight from [component]. */
    class AppPrefsSupplier(@JvmField val component: PrefsComponent) : dagger.internal.Provider<AppPrefs> {
        override fun get(): AppPrefs = component.appPrefs()
    }

    /** Where the app's settings store comes from. */
    interface PrefsComponent {
        fun appPrefs(): AppPrefs
    }
}
