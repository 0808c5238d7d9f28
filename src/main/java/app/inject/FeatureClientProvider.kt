package app.inject

/**
 * A provider of one of a feature's view models ([T]), as the feature's view model factory maps them
 * by class. The providers are the generated components' raw ones, so the alias can't carry [T].
 */
typealias FeatureClientProvider<T> = dagger.internal.Provider<*>
