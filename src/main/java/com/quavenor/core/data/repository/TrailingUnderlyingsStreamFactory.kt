/*
 * Builds a per-account stream of trailing-instrument underlyings. It always uses the
 * TRAILING_INSTRUMENT type and the "trailing-options" microservice for both the initial
 * "get-underlying-list" request and the "underlying-list-changed" events. Unlike the other
 * underlying factories, it sets no versions, tracking, backoff or event filter.
 */
package com.quavenor.core.data.repository

import app.account.AssetBrandImagesRepository
import com.quavenor.core.CoreComponents
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.TrailingUnderlyingResult
import io.reactivex.Flowable

class TrailingUnderlyingsStreamFactory(
    private val brandImageRepository: AssetBrandImagesRepository
) : (IQAccount) -> Flowable<Map<Int, TradingUnderlyingModel>> {

    override fun invoke(account: IQAccount): Flowable<Map<Int, TradingUnderlyingModel>> {
        val request = CoreComponents.requestFactory()
            .create(TrailingUnderlyingResult::class.java, "get-underlying-list")
        // The request and the event must name the same microservice, so changing one literal
        // without the other splits the snapshot from its updates.
        request.microserviceName = "trailing-options"
        val type = InstrumentType.TRAILING_INSTRUMENT
        request.param(type, "type")
        request.param(false, "filter_suspended")
        val underlyings = request.exec().toFlowable()

        val userGroupId = account.userGroupId
        val isRegulated = account.isRegulated
        val event = CoreComponents.eventFactory()
            .create(TrailingUnderlyingResult::class.java, "underlying-list-changed")
        event.microserviceName = "trailing-options"
        event.param(type, "type")
        event.param(userGroupId, "user_group_id")
        event.param(isRegulated, "is_regulated")

        // Because no event filter is set, every received change event reaches toUnderlyingMap. The
        // later operators then keep only the newest enrichment and drop consecutive equal maps.
        return Flowable.concat(underlyings, event.exec())
            .map { result -> result.toUnderlyingMap() }
            .switchMap(brandImageRepository::setAssetBrandImages)
            .distinctUntilChanged()
    }
}
