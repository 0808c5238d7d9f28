package cashback.di

/** The cashback feature's component, as far as its generated providers name it. */
interface CashbackComponent {

    /** The analytics events the cashback screens send their events through. */
    class AnalyticsProvider(private val source: () -> Any?) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = source()
    }
}
