package config

/** The app's features ([FeaturesProvider]), under the name the trading callbacks look a feature up by. */
typealias SymbolResolver = FeaturesProvider
