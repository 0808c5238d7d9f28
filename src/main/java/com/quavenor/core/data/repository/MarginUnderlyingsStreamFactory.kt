/*
 * Builds a per-account stream of margin underlyings for one instrument type. A tracked one-shot
 * "get-underlying-list" request comes first, followed by "underlying-list-changed" events for the
 * account's user group. Both sources are mapped to Int-keyed underlying maps, enriched with brand
 * images and deduplicated.
 */
package com.quavenor.core.data.repository

import app.account.AssetBrandImagesRepository
import app.tracking.RequestTracker
import com.quavenor.core.CoreComponents
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.margin.MarginUnderlyingResult
import io.reactivex.Flowable

class MarginUnderlyingsStreamFactory(
    private val instrumentType: InstrumentType,
    private val brandImageRepository: AssetBrandImagesRepository
) : (IQAccount) -> Flowable<Map<Int, TradingUnderlyingModel>> {

    override fun invoke(account: IQAccount): Flowable<Map<Int, TradingUnderlyingModel>> {
        val streamData = TradingMicroService.getMs(instrumentType)
        val request = CoreComponents.requestFactory()
            .create(MarginUnderlyingResult::class.java, "get-underlying-list")
        request.microserviceName = streamData.microserviceName
        request.version(streamData.underlyingListVersion)
        // The list request goes out without authentication, unlike the event subscription, which
        // keeps its default.
        request.isAuthRequired = false
        val underlyingsRequest = request.exec().map { result -> result.toUnderlyingMap(instrumentType) }
        val underlyings = RequestTracker.track(underlyingsRequest, instrumentType).toFlowable()

        val userGroupId = account.userGroupId
        val updatesStreamData = TradingMicroService.getMs(instrumentType)
        val event = CoreComponents.eventFactory()
            .create(MarginUnderlyingResult::class.java, "underlying-list-changed")
        event.param(userGroupId, "user_group_id")
        event.microservice(updatesStreamData.microserviceName)
        event.version(updatesStreamData.underlyingListChangedVersion)
        // Events reporting another instrument type are dropped, so a factory only sees changes for
        // its own type.
        event.filter = { result -> result.instrumentType == instrumentType }
        event.isShared = true
        val updates = event.exec()
            .map { result -> result.toUnderlyingMap(instrumentType) }
            .share()

        // concat subscribes to updates only after the initial request succeeds, and an initial
        // failure ends the stream with no updates. switchMap drops pending image enrichment when a
        // newer map arrives, and distinctUntilChanged suppresses consecutive equal maps.
        return Flowable.concat(underlyings, updates)
            .switchMap(brandImageRepository::setAssetBrandImages)
            .distinctUntilChanged()
    }
}
