package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.Callable

/**
 * Looks up the app instance id of [analytics]. The analytics SDK here keeps no instance, so the
 * lookup fails, and the task that runs it reports the failure.
 */
class AppInstanceIdCallable(@JvmField val analytics: FirebaseAnalytics) : Callable<String> {
    override fun call(): String = throw IllegalStateException("App instance id is not available")
}
