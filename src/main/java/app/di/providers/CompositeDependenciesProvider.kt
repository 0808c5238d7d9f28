package app.di.providers

import deposit.constructor.factory.PropertiesFactoryHolder
import properties.PropertiesSource

/**
 * The app's graph as the deposit's pay screens reach it ([component]), with the factories they
 * build from it.
 */
class CompositeDependenciesProvider(val component: Any) {

    companion object {
        /** The payment form's field factory of [source]'s graph. */
        @JvmStatic
        fun createPropertiesFactory(source: PropertiesSource): PropertiesFactoryHolder =
            DependencyProvider.providePayPropertiesFactory(source)
    }
}
