package phoneconfirmation

import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.trailing_options.data.TrailingOptionsAnalyticsImpl
import inject.Provider

/**
 * The trailing options' component: it hands out the current user's prefs and makes the analytics;
 * its providers read their dependencies on each get.
 */
class TrailingOptionsComponent {

    fun crossLogoutUserPrefs(): CrossLogoutUserPrefs = CrossLogoutUserPrefs.getForCurrentUser()

    fun trailingOptionsAnalytics(): TrailingOptionsAnalyticsImpl = TrailingOptionsAnalyticsImpl()

    /** The user's prefs that outlive a logout, from the [component]. */
    class CrossLogoutUserPrefsProvider(@JvmField val component: TrailingOptionsComponent) : Provider<Any?> {
        override fun get(): Any? = component.crossLogoutUserPrefs()
    }

    /** The app's features. */
    class FeaturesProviderProvider : Provider<Any?> {
        override fun get(): Any? = CoreServices.features()
    }

    /** The trailing options analytics, from their [component]. */
    class TrailingOptionsAnalyticsProvider(@JvmField val component: TrailingOptionsComponent) : Provider<Any?> {
        override fun get(): Any? = component.trailingOptionsAnalytics()
    }
}
