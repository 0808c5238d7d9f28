package trading

import app.dispatch.QuotesSource
import app.insurance.InsuranceResultSource
import com.quavenor.core.CoreServices
import com.quavenor.insurance.di.InsuranceAppComponent
import dependencies.DependencyContainer
import features.FeaturesProvider

/** The trading feature's module: where its repositories take the features, quotes and insurance results from. */
class TradingModule {

    /** Hands out the app's features. */
    class FeaturesSupplier : dagger.internal.Provider<FeaturesProvider> {
        override fun get(): FeaturesProvider = CoreServices.features()
    }

    /** Hands out the quotes of [container]. */
    class QuotesSourceSupplier(@JvmField val container: DependencyContainer) : dagger.internal.Provider<QuotesSource> {
        override fun get(): QuotesSource = container.quotesSource()
    }

    /** Hands out the results of the deals' insurance from [component]. */
    class InsuranceResultSupplier(@JvmField val component: InsuranceAppComponent) : dagger.internal.Provider<InsuranceResultSource> {
        override fun get(): InsuranceResultSource = component.observeResults()
    }
}
