package com.quavenor.alerts.ui.list

import com.quavenor.core.microservices.useralerts.UserAlertsRequests
import io.reactivex.Single

/** The alerts list's changes to the user's alerts. */
class AlertsListRepository {
    /** Deletes the alert [alertId]; gives its id once the service has deleted it. */
    fun deleteAlert(alertId: Long): Single<Long> = UserAlertsRequests.deleteAlert(alertId).toSingleDefault(alertId)
}
