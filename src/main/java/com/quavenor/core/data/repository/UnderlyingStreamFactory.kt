/*
 * Maps one account to its stream of underlying assets, keyed by id. Runs for each account emission
 * when used through switchMap. A one-off get-underlying-list request comes first. After it
 * completes, change events for the account's user group follow. Either source turns an error into
 * an empty map.
 */
package com.quavenor.core.data.repository

import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestUnderlyingResult
import instruments.withInstrumentType
import io.reactivex.Flowable
import app.account.AssetBrandImagesRepository

/**
 * Builds the underlying list stream for [instrumentType]: the initial request followed by change events
 * for the account's user group, with brand images applied.
 */
class UnderlyingStreamFactory(
    val instrumentType: InstrumentType,
    val assetBrandImagesRepository: AssetBrandImagesRepository
) : Function1<IQAccount, Flowable<Map<Int, Asset>>> {
    override fun invoke(account: IQAccount): Flowable<Map<Int, Asset>> {
        val requestMs = TradingMicroService.getMs(instrumentType)
        val requestBuilder = CoreServices.requests().create(InvestUnderlyingResult::class.java, "get-underlying-list")
        requestBuilder.microserviceName = requestMs.name
        requestBuilder.version(requestMs.requestVersion)
        requestBuilder.isPriority = false
        // If the request fails, it yields an empty map instead of an error. The concat then still
        // moves on to the change events.
        val marketListFlow = requestBuilder.exec()
            .map { result -> result.toUnderlyingAssets(instrumentType) }
            .onErrorReturn { emptyMap() }
            .withInstrumentType(instrumentType)
            .toFlowable()

        // The user group id is sent as an event parameter, so each account's group gets its own
        // change subscription.
        val userGroupId = account.userGroupId
        val eventMs = TradingMicroService.getMs(instrumentType)
        val eventBuilder = CoreServices.events().create(InvestUnderlyingResult::class.java, "underlying-list-changed")
        eventBuilder.param(userGroupId, "user_group_id")
        eventBuilder.microservice(eventMs.name)
        eventBuilder.version(eventMs.eventVersion)
        // Events for other instrument types are filtered out, so only results for this factory's
        // type are mapped.
        eventBuilder.filter = { result -> result.instrumentType == instrumentType }
        eventBuilder.isShared = true
        // After an error, onErrorReturn emits one empty map and then completes, so no further
        // change events arrive.
        val marketListChangedFlow = eventBuilder.build()
            .map { result -> result.toUnderlyingAssets(instrumentType) }
            .onErrorReturn { emptyMap() }
            .share()

        // distinctUntilChanged drops a change event whose branded map equals the previous one,
        // such as an event repeating the initial list.
        return Flowable.concat(marketListFlow, marketListChangedFlow)
            .switchMap(assetBrandImagesRepository::setAssetBrandImages)
            .distinctUntilChanged()
    }
}
