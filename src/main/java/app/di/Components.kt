package app.di

/** The app's component as the KYC screens reach it from a context: the one [v3.AppComponentFactory] hands out. */
typealias Components = v3.AppComponentFactory
