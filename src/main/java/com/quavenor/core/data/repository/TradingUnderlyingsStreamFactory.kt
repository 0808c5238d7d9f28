/*
 * Builds a per-account stream of trading underlyings for one instrument type. A tracked
 * "get-underlying-list" request with backoff comes first, followed by "underlying-list-changed"
 * events for the same type, user group and regulation flag. Both results become Int-keyed
 * underlying maps, which are enriched with brand images and deduplicated.
 */
package com.quavenor.core.data.repository

import app.account.AssetBrandImagesRepository
import app.retry.RetryPolicy
import app.tracking.RequestTracker
import com.quavenor.core.CoreComponents
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.UnderlyingResult
import com.quavenor.core.rx.backoff.Backoff
import io.reactivex.Flowable

class TradingUnderlyingsStreamFactory(
    private val instrumentType: InstrumentType,
    private val brandImageRepository: AssetBrandImagesRepository
) : (IQAccount) -> Flowable<Map<Int, TradingUnderlyingModel>> {

    override fun invoke(account: IQAccount): Flowable<Map<Int, TradingUnderlyingModel>> {
        // A new policy is created on every invoke, so streams for different accounts do not share
        // retry state.
        val retryPolicy = RetryPolicy(1)

        val streamData = TradingMicroService.getMs(instrumentType)
        val request = CoreComponents.requestFactory()
            .create(UnderlyingResult::class.java, "get-underlying-list")
        request.microserviceName = streamData.microserviceName
        request.version(streamData.underlyingListVersion)
        // Only this initial request gets the backoff. The change event is subscribed without one.
        request.backoff(Backoff(null, retryPolicy, 15))
        request.param(instrumentType, "type")
        request.param(false, "filter_suspended")
        // The tracked Single becomes a Flowable so it can precede the events in concat.
        val underlyings = RequestTracker.track(request.exec(), instrumentType).toFlowable()

        val userGroupId = account.userGroupId
        val isRegulated = account.isRegulated
        val updatesStreamData = TradingMicroService.getMs(instrumentType)
        val event = CoreComponents.eventFactory()
            .create(UnderlyingResult::class.java, "underlying-list-changed")
        event.microservice(updatesStreamData.microserviceName)
        event.version(updatesStreamData.underlyingListChangedVersion)
        event.param(instrumentType, "type")
        event.param(userGroupId, "user_group_id")
        event.param(isRegulated, "is_regulated")
        // Change events for other instrument types are filtered out.
        event.filter = { result -> result.instrumentType == instrumentType }

        // Events are subscribed only once the initial list arrives, and an error in the request
        // ends the stream. switchMap keeps only the newest map's image enrichment, and
        // distinctUntilChanged drops consecutive equal maps.
        return Flowable.concat(underlyings, event.exec())
            .map { result -> result.toUnderlyingMap() }
            .switchMap(brandImageRepository::setAssetBrandImages)
            .distinctUntilChanged()
    }
}
