package com.quavenor.core.microservices.useralerts

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.Completable
import io.reactivex.Single

/** Requests of the user-alerts service: alerts on an asset's price or on its market's opening. */
object UserAlertsRequests {

    /** Creates an alert of [type] on the asset, fired [activations] times; [value] is its price. */
    fun createAlert(
        assetId: Int,
        instrumentType: InstrumentType,
        type: AssetAlertType,
        value: Double?,
        activations: Int,
    ): Single<AssetAlert> =
        CoreServices.requests()
            .request(AssetAlert.Response::class.java, "create-user-alert")
            .microservice("user-alerts")
            .param(assetId, "asset_id")
            .param(listOf(instrumentType), "instrument_types")
            .param(type, "type")
            .param(value, "value")
            .param(activations, "activations")
            .version("1.0")
            .build()
            .map { it.alert }

    fun deleteAlert(alertId: Long): Completable =
        CoreServices.requests()
            .request(Any::class.java, "delete-user-alert")
            .microservice("user-alerts")
            .param(alertId, "id")
            .version("1.0")
            .build()
            .ignoreElement()
}
