package com.quavenor.alerts.data

import auth.AuthManager
import com.quavenor.core.microservices.useralerts.UserAlertsRequests
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.Flowable

/**
 * The user's alerts on assets and their firings, through the user-alerts service ([alertsApi]);
 * the streams follow the signed-in user ([observeAlertUpdates]).
 */
class AlertsRepositoryImpl(
    val alertsApi: UserAlertsRequests = UserAlertsRequests,
) {
    /** The service's requests, as the trigger lists read them: the same as [alertsApi]. */
    val requests: UserAlertsRequests get() = alertsApi

    /** The service's events, as the trigger streams read them: the same as [alertsApi]. */
    val dataSource: UserAlertsRequests get() = alertsApi

    /** The id of the signed-in user, again each time another user signs in. */
    fun observeAlertUpdates(): Flowable<Long> =
        AuthManager.observeAccount().map { it.userId }.distinctUntilChanged()

    /** Each later firing of an alert of [type] of the signed-in user. */
    fun observeTriggerChanges(type: AssetAlertType): Flowable<AssetAlertTrigger> =
        observeAlertUpdates().switchMap { userId -> alertsApi.observeTriggers(type, userId) }
}
