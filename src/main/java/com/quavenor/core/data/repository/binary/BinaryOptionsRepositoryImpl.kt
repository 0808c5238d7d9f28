/*
 * Holds the binary-options portfolio streams. A single asset-setting stream is built lazily from
 * the request objects and this repository, then reused. The assets, balances and orders streams
 * each map that shared stream with their own mapper. Clearing pushes a signal into a behavior
 * processor that starts out holding Unit.
 */
package com.quavenor.core.data.repository.binary

import app.account.AssetBrandImagesRepository
import app.account.PortfolioStreams
import activesettings.ActiveSettingStreamSupplier
import binaryrequests.BinaryOptionsRequests
import app.callbacks3.MappedAdapter
import com.quavenor.core.rx.IQBehaviorProcessor
import commissions.CommissionRequests
import app.callbacks4.ResponseMapper
import selection.BalanceSelector

class BinaryOptionsRepositoryImpl(
    binaryRequests: BinaryOptionsRequests,
    commissionRequests: CommissionRequests,
    assetBrandImagesRepository: AssetBrandImagesRepository
) : PortfolioStreams {

    /**
     * Created with Unit as its starting value, so a subscriber gets a value immediately, before
     * any clear call.
     */
    val refreshProcessor = IQBehaviorProcessor.create<Unit>(Unit)

    /**
     * The supplier runs on the first read of value and the result is kept. It gets this
     * repository, so it must not read activeSettingStreamCache while building or it would recurse.
     */
    val activeSettingStreamCache = lazy(ActiveSettingStreamSupplier(
        commissionRequests,
        this,
        binaryRequests,
        assetBrandImagesRepository
    ))

    override fun clear() {
        refreshProcessor.onNext(Unit)
    }

    /**
     * Every call maps the same cached stream. The cast to a typed Flowable is unchecked, so a
     * wrong element type shows up only when a subscriber reads the list.
     */
    override fun assetsStream() =
        activeSettingStreamCache.value.stream().map(ResponseMapper(19)) as io.reactivex.Flowable<List<com.quavenor.core.microservices.portfolio.response.AssetGroupTick>>

    override fun balancesStream() = activeSettingStreamCache.value.stream().map(BalanceSelector(14)) as io.reactivex.Flowable<List<app.account.Portfolio>>

    override fun ordersStream() = activeSettingStreamCache.value.stream().map(MappedAdapter(20)) as io.reactivex.Flowable<List<com.quavenor.core.microservices.portfolio.response.PortfolioOrder>>
}
