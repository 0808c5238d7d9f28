package com.quavenor.core.microservices.useralerts

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertChanged
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.Completable
import io.reactivex.Flowable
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

    /** The user's alerts of the [types] given. */
    fun requestAlerts(types: List<AssetAlertType>): Single<List<AssetAlert>> =
        CoreServices.requests()
            .request(Array<AssetAlert>::class.java, "get-user-alerts")
            .microservice("user-alerts")
            .param(types, "types")
            .version("1.0")
            .build()
            .map { it.toList() }

    /** Each later change of an alert of [type] of the user [userId]. */
    fun observeAlertChanges(type: AssetAlertType, userId: Long): Flowable<AssetAlertChanged> =
        CoreServices.events()
            .event(AssetAlertChanged::class.java, "user-alert-changed")
            .microservice("user-alerts")
            .param(userId, "user_id")
            .version("1.0")
            .build()
            .filter { it.type == type }

    /** The firings so far of the user's alerts of the [types] given. */
    fun getTriggers(types: List<AssetAlertType>): Single<AssetAlertTrigger.Response> =
        CoreServices.requests()
            .request(AssetAlertTrigger.Response::class.java, "get-user-alert-triggers")
            .microservice("user-alerts")
            .param(types, "types")
            .version("1.0")
            .build()

    /** Each later firing of an alert of [type] of the user [userId]. */
    fun observeTriggers(type: AssetAlertType, userId: Long): Flowable<AssetAlertTrigger> =
        CoreServices.events()
            .event(AssetAlertTrigger::class.java, "user-alert-triggered")
            .microservice("user-alerts")
            .param(userId, "user_id")
            .version("1.0")
            .build()
            .filter { it.type == type }

    fun deleteAlert(alertId: Long): Completable =
        CoreServices.requests()
            .request(Any::class.java, "delete-user-alert")
            .microservice("user-alerts")
            .param(alertId, "id")
            .version("1.0")
            .build()
            .ignoreElement()
}
