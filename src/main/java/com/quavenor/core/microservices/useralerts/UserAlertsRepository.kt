/*
 * Passes alert creation and deletion straight to UserAlertsRequests, with no state or checks of
 * its own.
 */
package com.quavenor.core.microservices.useralerts

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.Completable
import io.reactivex.Single

/** The user's alerts on assets, through [UserAlertsRequests]. */
class UserAlertsRepository {

    /**
     * The alert's kind comes from type, whatever the method's name says; value and activations
     * reach the server unchanged.
     */
    fun createMarketOpenAlert(
        assetId: Int,
        instrumentType: InstrumentType,
        type: AssetAlertType,
        value: Double?,
        activations: Int,
    ): Single<AssetAlert> = UserAlertsRequests.createAlert(assetId, instrumentType, type, value, activations)

    /**
     * Completes when the server answers the delete request; the answer's content is dropped.
     */
    fun cancelAlert(alertId: Long): Completable = UserAlertsRequests.deleteAlert(alertId)
}
