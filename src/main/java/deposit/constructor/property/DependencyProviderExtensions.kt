package deposit.constructor.property

import app.di.providers.DependencyProvider
import deposit.constructor.factory.PropertiesFactoryHolder
import properties.PropertiesSource

/** The dependency [DependencyProvider] takes its result from: its target. */
val DependencyProvider.module: Any?
    get() = target

/** The payment form's field factory of [source]'s graph. */
fun DependencyProvider.Companion.providePropertiesFactory(source: PropertiesSource): PropertiesFactoryHolder =
    DependencyProvider.providePayPropertiesFactory(source)
