/*
 * Drives the trade screen. It holds the TradeFragment weakly and starts the Rx streams that feed
 * it: manager contact info, shared stream events, instrument state, and the selected balance with
 * its type. Once subscribe() has run, initialize() simply runs subscribe() again. Before that,
 * initialize() loads localization, company info and currencies. Every subscription ends up in
 * lifecycleDisposables, and most work on the fragment first checks isFragmentAdded().
 */
package app.trade

import adapters.ConsumerFunction6
import app.callbacks8.BalanceUpdateCallback
import app.callbacks8.BalanceViewUpdater
import app.compose.ActionLambda
import balance.BalanceTypeItem
import balance.BalanceTypeProvider
import balance.BalanceViewState
import app.functions6.SwitchingFunction1
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import io.reactivex.Flowable
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.localization.LocalizationManager
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.core.executors.CompanyInfoRequestExecutor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.UpdateLiveDataObserver
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.CurrencyRepository
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.hor.helpers.AssetSettingLoader
import app.callbacks4.ConsumerDispatcher
import phoneconfirmation.AppComponentFactory
import app.emailconfirm.di.MultiTargetConsumer
import executors.AppExecutors
import app.functions7.MultiActionFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableSkip
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable
import logging.Logger2
import runnables.RunnableDispatcher
import streams.SharedStreams
import java.lang.ref.WeakReference
import java.util.Collections

class TradePresenter(fragment: TradeFragment) {

    /**
     * Owns every subscription the presenter keeps, including the current streamDisposables group.
     */
    private val lifecycleDisposables = CompositeDisposable()
    private val sessionDisposables = CompositeDisposable()

    /** The streams of the latest subscribe(), held in lifecycleDisposables; a new subscribe() ends them first. */
    private var streamDisposables = CompositeDisposable()

    private var activityRef: WeakReference<LanteRelActivity> = WeakReference(null)
    /**
     * Used once in initialize() to request company info for the account's country.
     */
    private val companyInfoExecutor = CompanyInfoRequestExecutor()

    private val userSettings = AppComponentFactory.get(CoreServices.getContext()).component().userSettings()
    private val assetSettingHelper = AssetSettingHelper.getInstance()

    /**
     * Weak, so the presenter does not keep a destroyed fragment alive; each use reads it again and
     * may get null.
     */
    @JvmField
    val fragmentRef: WeakReference<TradeFragment> = WeakReference(fragment)

    /**
     * Set only at the end of subscribe(); initialize() reads it to choose between re-subscribing
     * and first-time loading.
     */
    private var initialized = false

    /**
     * True only while the fragment is still referenced and attached; otherwise it logs at debug
     * level and returns false.
     */
    fun isFragmentAdded(): Boolean {
        val fragment = fragmentRef.get()
        return if (fragment?.isAdded == true) {
            true
        } else {
            Logger2.d("jh.m", "trade fragment is not added", null)
            false
        }
    }

    fun subscribe() {
        // CompositeDisposable.remove also disposes the removed group, so the streams of the
        // previous call stop before the new ones start.
        lifecycleDisposables.remove(streamDisposables)
        // The new group is registered at once, so clearing lifecycleDisposables also ends it.
        streamDisposables = CompositeDisposable().also { lifecycleDisposables.add(it) }
        if (isFragmentAdded()) {
            // Asset settings load on the background executor, and only while the fragment is
            // attached.
            AppExecutors.backgroundExecutor.submit(AssetSettingLoader(assetSettingHelper))
        }

        // Fetched on the io scheduler and delivered on the main thread; errors go to
        // PopupLiveDataObserver.
        streamDisposables.add(ChatRequests.getManagerContactInfo()
                .subscribeOn(RxSchedulers.ioScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(MultiTargetConsumer(this, 3), PopupLiveDataObserver()))

        if (isFragmentAdded()) {
            // Only the doOnNext side effects matter here: the elements are ignored and only
            // completion or an error reaches the subscriber.
            streamDisposables.add(
                FlowableIgnoreElementsCompletable(
                    SharedStreams.source.observe().doOnNext(ConsumerFunction6(MultiActionFunction(15), 6))
                ).subscribeOn(RxSchedulers.ioScheduler)
                    .subscribe(EmptyConsumer(), ErrorLogger())
            )
        }

        // Posted to the main handler, so it runs later on the main thread instead of inside this
        // call.
        AppExecutors.mainHandler.post(RunnableDispatcher(this, 4))

        // Added to streamDisposables, so it is cleared together with the other subscriptions
        // made here.
        streamDisposables.add(
            FlowableSkip(InstrumentFeatureHelper.getInstrumentsState().scan(Collections.emptyList(), Logger2Scan(this)), 1)
                .subscribeOn(RxSchedulers.ioScheduler)
                .subscribe(ConsumerDispatcher(this, 2), ErrorHandler())
        )

        // The header shows the selected balance while the view is up: its amount (BalanceUpdateCallback 0)
        // and its type, from the type item of ActionLambda 14 (BalanceViewUpdater). Each selected balance
        // comes with its highlight and margin side (SwitchingFunction1 12), built once for both.
        fragmentRef.get()?.let { fragment ->
            val mediator = BalanceMediatorImpl.instance
            // Updates are compared by balance id, so amounts 5, 5, 7 for one balance pass only the
            // first, and switching to a new id cancels the previous inner stream. The
            // replay(1).refCount() shares one upstream between the two subscribers below and gives
            // the second the latest value.
            val balances = mediator.observeMarginalBalance().distinctUntilChanged { a, b -> a.balance.id() == b.balance.id() }
                .switchMap { SwitchingFunction1(mediator, 12).invoke(BalanceData(it.balance, it.currency, true)) as Flowable<MarginalBalanceData> }
                .replay(1).refCount()
            // Amount updates reach the fragment on the main thread.
            streamDisposables.add(balances.observeOn(RxSchedulers.mainScheduler)
                .subscribe({ BalanceUpdateCallback(fragment, 0).invoke(it) }, ErrorHandler()))
            // Switches to the type stream of each new marginal balance, turns each item into a
            // BalanceViewState and applies it to the balance icon on the main thread.
            streamDisposables.add(balances
                .switchMap { ActionLambda(BalanceTypeProvider { Flowable.empty() }, 14).invoke(it) as Flowable<BalanceTypeItem> }
                .map { BalanceViewState(it.message, it.tag, it.iconTint, it.highlighted) }
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ BalanceViewUpdater(fragment, fragment.balanceIcon).invoke(it) }, ErrorHandler()))
        }

        // Set even when the fragment was gone, so the next initialize() takes the re-subscribe
        // branch.
        initialized = true
    }

    /**
     * The first-time branch does not call subscribe() itself, so its streams start only after
     * subscribe() has been called directly.
     */
    fun initialize() {
        if (initialized) {
            subscribe()
        } else {
            // Loads localization only if it is not loaded yet; this subscription is not kept in
            // lifecycleDisposables.
            if (isFragmentAdded() && !CoreServices.getLocalization().isLoaded()) {
                LocalizationManager.load().subscribe(LocalizationCallback(), UpdateLiveDataObserver(1))
            }

            if (isFragmentAdded()) {
                // Takes the first state of the app component, then requests company info for the
                // account's country, with results handled by ResultMapper on the main thread.
                lifecycleDisposables.add(
                    io.reactivex.internal.operators.completable.CompletableFromSingle(
                        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(
                            (Core.instance as IQHorApplication).getComponent().observeState()
                        , 0, null)
                    )
                        .andThen(companyInfoExecutor.execute(CoreServices.getAccount().getCountryId()))
                        .subscribeOn(RxSchedulers.ioScheduler)
                        .observeOn(RxSchedulers.mainScheduler)
                        .subscribe(ResultMapper(this), ErrorMapper())
                )
                // The currencies the server has sent (CurrencyRepository), which the room's amounts are read in.
                lifecycleDisposables.add(ConfigurationRequests.getCurrencies().subscribeOn(RxSchedulers.ioScheduler)
                    .subscribe(CurrencyRepository::setCurrencies) { Logger2.d("jh.m", "Unable to load the currencies", it) })
            }
        }
    }
}
