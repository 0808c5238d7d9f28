package tracking

import analytics.Analytics
import components.CoreComponent2
import inject.Provider

/** The app's analytics as the component wiring hands it out. */
object AnalyticsModule {

    /** Gives the core component's [Analytics] on each [get]. */
    class AnalyticsProvider(@JvmField val component: CoreComponent2) : Provider<Analytics> {
        override fun get(): Analytics = component.getAnalytics()
    }
}
