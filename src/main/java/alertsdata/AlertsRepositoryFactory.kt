package alertsdata

import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.microservices.useralerts.UserAlertsRequests

/**
 * Makes the alerts repository from the alerts service's requests ([requestsProvider]); the
 * socket ([socketProvider]) is the connection they go over. [kind] tags the call site.
 */
class AlertsRepositoryFactory(
    @JvmField val kind: Int,
    @JvmField val requestsProvider: dagger.internal.Provider<*>,
    @JvmField val socketProvider: dagger.internal.Provider<*>,
) : dagger.internal.Provider<AlertsRepositoryImpl> {
    override fun get(): AlertsRepositoryImpl = AlertsRepositoryImpl(requestsProvider.get() as UserAlertsRequests)
}
