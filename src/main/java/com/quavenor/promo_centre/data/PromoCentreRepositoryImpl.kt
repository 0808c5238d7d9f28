/*
 * Supplies promo-centre data as reactive streams: feature availability, promocodes, offers and the
 * selected balance, plus one-shot calls to check and apply a code. Promocodes, offers and balance
 * come from lazily built live-stream suppliers whose initializers receive this repository, so each
 * supplier is created on first use and then reused by every later caller. The observe methods wrap
 * those streams so that consecutive equal items are dropped. The load, check and apply methods
 * take the first item of a stream as a Single and chain further work onto it. retry() and
 * refresh() only emit on publish processors and have an effect only through whatever subscribes to
 * them.
 */
package com.quavenor.promo_centre.data

import adapters.PromocodesZipFunction
import balances.BalanceInitializer
import checking.CheckPromocodeCall
import combiners.FeaturesCombiner
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.promocode.data.requests.models.Promocode
import extensions.KClassExtensions
import features.FeaturesProvider
import functions.ApplyPromocodeCall
import functions.BalanceFilter
import functions.CheckPromocodeFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.processors.PublishProcessor
import locales.UserLocale
import mappers.BalanceFilterFunction
import mappers.BalanceSelector
import mappers.BalanceSelectorFunction
import mappers.PromocodeFlatMapFunction
import mediators.BalanceMediator
import offers.OffersInitializer
import predicates.EqualsPredicate
import promocentre.FeaturesCombinerFunction
import promocentre.PromoCentreRepository
import promocodes.SupplierInitializer
import reactive.RxFlowable
import reactive.RxSingle
import requests.PromoCentreRequests
import sockets.SocketClient
import zipping.PromocodesZipper

class PromoCentreRepositoryImpl(
    val featuresProvider: FeaturesProvider,
    val requests: PromoCentreRequests,
    val balanceMediator: BalanceMediator,
    val socket: SocketClient,
    val userLocale: UserLocale
) : PromoCentreRepository {

    /**
     * A PublishProcessor delivers only to current subscribers, so a refresh() made while nothing
     * is subscribed is dropped, not replayed.
     */
    val refreshProcessor = PublishProcessor.create<Unit>()
    /**
     * Kotlin's lazy(initializer) is synchronized by default, so concurrent first accesses still
     * build one supplier.
     */
    val promocodesSupplier: RxLiveStreamSupplier<List<Promocode>> by lazy(SupplierInitializer(this, 4))
    val retryProcessor = PublishProcessor.create<Unit>()
    val offersSupplier: RxLiveStreamSupplier<Any> by lazy(OffersInitializer(this, 6))
    val balanceSupplier: RxLiveStreamSupplier<BalanceData> by lazy(BalanceInitializer(this, 3))

    /** A signal each time the currency of the selected balance changes (and for the first one). */
    val currencyUpdates: RxFlowable<Unit>
        get() = observeBalance().map { it.currency }.distinctUntilChanged().map { Unit }

    /** The account signed in now. */
    val accountInfo: IQAccount
        get() = CoreServices.account()

    /**
     * combineLatest emits nothing until both features have emitted at least once, then emits again
     * on every change of either.
     */
    override fun isPromoCentreEnabled(): RxFlowable<Boolean> {
        return RxFlowable.combineLatest(
            featuresProvider.observeFeature("promo-centre"),
            featuresProvider.observeFeature("promo-codes"),
            FeaturesCombinerFunction(FeaturesCombiner(2))
        )
    }

    /**
     * Reads balanceMediator directly, not balanceSupplier, and takes only the first filtered
     * balance; if that stream completes empty, the Single fails with NoSuchElementException.
     */
    override fun applyPromocode(promocode: Promocode): SingleFlatMap<*, *> {
        val balance = balanceMediator.balanceStream()
            .compose<BalanceData>(BalanceFilterFunction(BalanceFilter(9), 22))
        return SingleFlatMap(FlowableElementAtSingle(balance, 0, null), PromocodeFlatMapFunction(ApplyPromocodeCall(4, this, promocode), 14))
    }

    /**
     * Consecutive lists that EqualsPredicate judges equal are dropped, so a re-emitted identical
     * list does not reach observers twice.
     */
    override fun observePromocodes(): FlowableDistinctUntilChanged<List<Promocode>, List<Promocode>> {
        return FlowableDistinctUntilChanged(
            promocodesSupplier.stream(),
            Functions.identity(),
            EqualsPredicate.INSTANCE
        )
    }

    override fun observeBalance(): FlowableDistinctUntilChanged<BalanceData, BalanceData> {
        return FlowableDistinctUntilChanged(
            balanceSupplier.stream(),
            Functions.identity(),
            EqualsPredicate.INSTANCE
        )
    }

    /**
     * zip waits for the first item of both streams, and an error in either stream fails the whole
     * result.
     */
    override fun loadPromocodes(): RxSingle<List<Promocode>> {
        return RxSingle.zip(
            FlowableElementAtSingle(promocodesSupplier.stream(), 0, null),
            FlowableElementAtSingle(offersSupplier.stream(), 0, null),
            PromocodesZipFunction(PromocodesZipper(1), 2)
        )
    }

    override fun retry() {
        retryProcessor.onNext(Unit)
    }

    override fun refresh() {
        refreshProcessor.onNext(Unit)
    }

    /**
     * Uses the first item from balanceChanges() rather than the filtered balance that
     * applyPromocode uses, so the two calls can pick their balance differently.
     */
    override fun checkPromocode(code: String): SingleFlatMap<*, *> {
        return SingleFlatMap(FlowableElementAtSingle(balanceChanges(), 0, null), CheckPromocodeFunction(CheckPromocodeCall(3, this, code), 16))
    }

    override fun observeOffers(): FlowableDistinctUntilChanged<Any, Any> {
        return FlowableDistinctUntilChanged(
            offersSupplier.stream(),
            Functions.identity(),
            EqualsPredicate.INSTANCE
        )
    }

    /**
     * Each call builds a new chain over balanceMediator's stream, not over the shared
     * balanceSupplier, and drops consecutive balances judged equal.
     */
    fun balanceChanges(): FlowableDistinctUntilChanged<BalanceData, BalanceData> {
        val balance = balanceMediator.balanceStream()
            .compose<BalanceData>(BalanceSelectorFunction(BalanceSelector(19), 16))
        return FlowableDistinctUntilChanged(balance, Functions.identity(), EqualsPredicate.INSTANCE)
    }

    companion object {
        /**
         * Computed once when the companion object is first loaded and shared by all instances.
         */
        val TAG: String = KClassExtensions.tagOf(PromoCentreRepositoryImpl::class)
    }
}
