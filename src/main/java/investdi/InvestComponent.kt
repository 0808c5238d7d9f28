package investdi

import analytics.Analytics
import provider.Provider

/** The invest screens' component: what their providers read from it. */
interface InvestComponent {

    /** The app's analytics, which the invest history screen reports to. */
    fun analytics(): Analytics

    /** Gives the component's [Analytics] on each get(). */
    class AnalyticsProvider(@JvmField val component: InvestComponent) : Provider<Analytics> {
        override fun get(): Analytics = component.analytics()
    }
}
