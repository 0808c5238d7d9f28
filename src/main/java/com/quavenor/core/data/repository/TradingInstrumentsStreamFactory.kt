/*
 * Builds a per-account stream of trading instruments for one instrument type. It starts with a
 * "get-instruments" request whose outcome is reported through a RequestTracker trace, then follows
 * "instruments-changed" events parameterised by type, user group and regulation flag. Every result
 * is converted to an Int-keyed instrument map, enriched with brand images and deduplicated.
 */
package com.quavenor.core.data.repository

import app.account.AssetBrandImagesRepository
import app.tracking.RequestTracker
import com.quavenor.core.CoreComponents
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.InstrumentsResult
import io.reactivex.Flowable

class TradingInstrumentsStreamFactory(
    private val instrumentType: InstrumentType,
    private val brandImageRepository: AssetBrandImagesRepository
) : (IQAccount) -> Flowable<Map<Int, TradingInstrumentModel>> {

    override fun invoke(account: IQAccount): Flowable<Map<Int, TradingInstrumentModel>> {
        val streamData = TradingMicroService.getMs(instrumentType)
        val request = CoreComponents.requestFactory()
            .create(InstrumentsResult::class.java, "get-instruments")
        request.version(streamData.instrumentsVersion)
        request.param(instrumentType, "type")
        val instrumentsRequest = request.exec()
        // reports the outcome of the request for this instrument type
        val trace = RequestTracker.Trace(instrumentType, "get-instruments")
        // The trace hooks run for each subscription of the resulting Flowable, so each
        // resubscription reports its own success or error.
        val instruments = instrumentsRequest
            .doOnSuccess { trace.onSuccess() }
            .doOnError { error -> trace.onError(error) }
            .toFlowable()

        val userGroupId = account.userGroupId
        val isRegulated = account.isRegulated
        val updatesStreamData = TradingMicroService.getMs(instrumentType)
        val event = CoreComponents.eventFactory()
            .create(InstrumentsResult::class.java, "instruments-changed")
        event.param(instrumentType, "type")
        event.param(userGroupId, "user_group_id")
        event.param(isRegulated, "is_regulated")
        event.version(updatesStreamData.instrumentsChangedVersion)
        // Events for other instrument types are discarded before they reach the map conversion.
        event.filter = { result -> result.instrumentType == instrumentType }

        // The event stream is subscribed only after the initial request emits, and the same
        // toInstrumentMap conversion applies to both the snapshot and the updates. switchMap
        // cancels image enrichment for a superseded map, and distinctUntilChanged skips repeats.
        return Flowable.concat(instruments, event.exec())
            .map { result -> result.toInstrumentMap() }
            .switchMap(brandImageRepository::setAssetBrandImages)
            .distinctUntilChanged()
    }
}
