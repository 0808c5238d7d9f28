package cashback.di

import components.AppComponent2

/**
 * The providers of the cashback repository's dependencies. Each reads its value from [source]
 * again on every get; none keeps it.
 */
class CashbackProviders {

    /** The app's features. */
    class FeaturesSource(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The mapper of the terms the user accepted on signing in. */
    class AuthTermsSource(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The balance mediator. */
    class BalanceSource(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The limits of a deal. */
    class DealLimitsSource(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The app's configuration. */
    class ConfigSource(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }

    /** The time-left use case of the app's component [timeLeft]. */
    class TimeLeftSource(@JvmField val timeLeft: AppComponent2) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = timeLeft.getTimeLeftUseCase()
    }

    /** The socket connection state. */
    class ResourcesSource(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }
}
