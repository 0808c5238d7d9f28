package app.di

/**
 * The module of the app's component as the app's providers (AuthProvider, TradingProvider,
 * ModelProvider, FactoryProvider, ...) take it: they only check that it is there. The component
 * (AppComponent2) hands them its [AppModule], which is one.
 */
open class TournamentDetailsHeaderKt
