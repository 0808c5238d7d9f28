/*
 * Builds the left menu's item list and turns taps on it into navigation. The init block joins many
 * reactive sources (the menu header, account with avatar, VIP promotion, pro status, KYC steps,
 * verification state, the islamic account and feature flags) into one list. That list reaches the
 * sorted list on the UI scheduler. Clicks and verification warnings become router calls that wait
 * for a fragment and are posted as navigation events. Each of these handlers also clears progress,
 * and they log analytics. unreadCount and menuSource expose LiveData-backed state to other
 * observers.
 */
package com.quavenor.menu.horizont

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.viewbinding.ViewBinding
import auth.AuthManager
import avatar.AvatarHelper
import cards.VerifyCardsRepository
import com.google.gson.JsonObject
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreProvider
import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.core.powered_by_badge.PoweredByBrandBadgeCampaign
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.core.rx.onErrorReturnDefault
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.verification.VerifySource
import com.quavenor.menu.IMenuRouter
import com.quavenor.ixvelin.ProStatusViewModel
import ext.tagName
import features.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import islamic.IslamicRepository
import items.BadgeItem
import items.MenuItem
import items.VipPromotionItem
import leftmenu.LeftMenuEffects
import leftmenu.LeftMenuItemClickHandler
import leftmenu.LeftMenuNavigations
import leftmenu.LeftMenuRepository
import livedata.EventLiveData
import livedata.StateLiveData
import protraderstream.ixveLinInfoSupplier
import repository.BalanceRepository
import repository.KycRepository
import speed.AppSpeedAnalytics
import usecase.SetIslamicShownUseCase
import viewmodel.BaseViewModel
import viewmodel.ListSorter
import viewmodel.SortedListData
import vip.VipPromotionUseCase
import warning.KycVerifyWarning
import warning.VerifyWarning

class LeftMenuViewModel(
    private val proStatusViewModel: ProStatusViewModel,
    private val kycRepository: KycRepository,
    private val balanceRepository: BalanceRepository,
    private val features: FeaturesProvider,
    private val verifyCardsRepository: VerifyCardsRepository,
    private val islamicRepository: IslamicRepository,
    private val setIslamicShownUseCase: SetIslamicShownUseCase,
    private val vipPromotionUseCase: VipPromotionUseCase,
    private val handler: LeftMenuItemClickHandler,
    private val analytics: LeftMenuAnalytics,
    private val navigations: LeftMenuNavigations,
    private val effects: LeftMenuEffects,
    repository: LeftMenuRepository,
    private val authManager: AuthManager,
    private val avatarHelper: AvatarHelper,
    private val appSpeedAnalytics: AppSpeedAnalytics
) : BaseViewModel() {

    /**
     * Starts false; the click and warning handlers set it back to false with setValue after
     * posting navigation.
     */
    private val progressLiveData = StateLiveData(false)
    val progress: LiveData<Boolean> = progressLiveData
    /**
     * Each value is a router call waiting for the fragment that observes it, so this view model
     * never holds a fragment itself.
     */
    private val navigationEvents = EventLiveData<(IQFragment) -> Unit>()
    val navigation: LiveData<(IQFragment) -> Unit> = navigationEvents
    private val viewBindingEvents = EventLiveData<(ViewBinding) -> Unit>()
    val viewBindingEventsState: LiveData<(ViewBinding) -> Unit> = viewBindingEvents

    /**
     * Items are kept ordered by the sorter set in init, which compares MenuItem.order.
     */
    val itemsSubject = SortedListData<MenuItem>(false, false)
    val itemsState = itemsSubject.itemsLiveData

    /** The menu's items as a stream ([MenuSource.observe]). */
    val menuSource: MenuSource by lazy { MenuSource(itemsState) }

    /** Gives the items of a menu, kept in [items], as a stream. */
    class MenuSource(private val items: LiveData<List<MenuItem>>) {
        /** The items now, then again on each change, for as long as the stream is followed. */
        fun observe(): io.reactivex.Flowable<List<MenuItem>> =
            io.reactivex.Flowable.create({ emitter ->
                val observer = androidx.lifecycle.Observer<List<MenuItem>> { emitter.onNext(it) }
                // observeForever and removeObserver are main-thread LiveData calls, so observe()
                // must be subscribed on the main thread. observeForever is bound to no lifecycle,
                // so the observer lives until the stream is cancelled.
                items.observeForever(observer)
                // Without this, the observer would stay registered on the LiveData after the
                // subscriber cancels and keep pushing into a dead emitter.
                emitter.setCancellable { items.removeObserver(observer) }
            }, io.reactivex.BackpressureStrategy.LATEST)
    }
    /**
     * A change of account id or of its unread count lets a new unread count through; repeats are
     * dropped. An error becomes a final 0 instead of reaching LiveDataReactiveStreams.
     */
    val unreadCount: LiveData<Int> = LiveDataReactiveStreams.fromPublisher(
        repository.authManager.account
            .distinctUntilChanged { old, new -> old.id == new.id && old.unreadCount == new.unreadCount }
            .map { it.unreadCount }
            .onErrorReturn { error ->
                Log.w(TAG, error)
                // onErrorReturn emits this single 0 and then completes the stream, so later
                // account changes are no longer seen.
                0
            }
    )

    var isFirstLoad = false

    init {
        // Ascending order: items with order 1, 3, 2 are shown as 1, 2, 3.
        itemsSubject.sorter = ListSorter { first, second -> first.order.compareTo(second.order) }

        // Chat counting is on only when the vip-manager flag is on and the manager is available; a
        // manager error counts as unavailable. distinctUntilChanged makes switchMap resubscribe
        // only when that boolean flips, so true followed by true keeps the same chat-count stream.
        val chatUnreadCount = Flowables.combineLatest(
            repository.features.observeEnabled("vip-manager"),
            repository.vipManagerRepository.observeManager()
                .map { it.isAvailable }
                .onErrorReturnItem(false)
        ) { enabled, available -> enabled && available }
            .distinctUntilChanged()
            .switchMap { enabled -> repository.observeChatUnreadCount(enabled) }
            .subscribeOn(AppSchedulers.bg)

        // Emits true while the new-horizontal-portfolio flag is off, false while it is on.
        val portfolioUpdates = repository.features.observeEnabled("new-horizontal-portfolio")
            .map { !it }

        // Builds the menu header, not a count. The first header appears only after each of the
        // five sources has emitted once; after that, any new value rebuilds it.
        val portfolioUnreadCount = Flowables.combineLatest(
            chatUnreadCount,
            portfolioUpdates,
            repository.features.observeAll(),
            repository.authManager.observeUser(),
            repository.brandBadgeRepository.observeBadge(PoweredByBrandBadgeCampaign.BurgerMenu)
        ) { chatCount, portfolio, allFeatures, user, badge ->
            repository.createHeader(chatCount, portfolio, allFeatures, user, badge)
        }

        val userObs = authManager.account
        val avatarsObs = avatarHelper.observeAvatar()
        // Pairs the latest account with the latest avatar.
        val userDataObs = Flowables.combineLatest(userObs, avatarsObs)

        val vipPromocodeObs = vipPromotionUseCase.observeEnabled()
        val promocodeInfoObs = vipPromotionUseCase.observePromotion()

        // When the config is hidden, one empty Optional is emitted so the final combineLatest is
        // not left waiting for this source.
        val firstDepositObs = if (proStatusViewModel.ixveLinConfig.isHidden()) {
            Flowable.just(Optional.empty())
        } else {
            Flowables.combineLatest(
                ixveLinInfoSupplier.stream(),
                proStatusViewModel.ixveLinStatus.observeOn(AppSchedulers.bg)
            ) { info, status -> Optional.of(info to status) }
                .subscribeOn(AppSchedulers.bg)
        }

        // Only the first customer-steps value is taken. If the source errors or completes empty,
        // firstOrError fails and the result becomes an empty Optional. The stream then completes,
        // and combineLatest keeps using that last value.
        val digitalVerifiedObs = kycRepository.observeCustomerSteps()
            .map { Optional.of(it) }
            .subscribeOn(AppSchedulers.bg)
            .firstOrError()
            .onErrorReturn { Optional.empty() }
            .toFlowable()

        val kycState = kycRepository.observeState().onErrorReturnDefault()
        // A cards error gives an empty list and ends this source.
        val cards = verifyCardsRepository.observeCards().onErrorReturnItem(emptyList())
        val userIds = authManager.observeUser().map { it.id }
        // True when at least one balance exists; repeats are dropped, so new balance amounts alone
        // do not rebuild the verification.
        val hasRealBalance = balanceRepository.observeBalances()
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
            .onErrorReturnItem(false)
        // switchMap drops the previous next-step stream whenever the flag value changes. Absent
        // steps are filtered out, so startWith supplies the initial empty value that lets the
        // combine below start. An error becomes an empty Optional and ends the source.
        val changeOrderStep = features.observeFeature("kyc-change-order-steps")
            .switchMap { kycRepository.observeNextStep(it) }
            .filter { it.isPresent() }
            .onErrorResumeNext(Flowable.just(Optional.empty()))
            .startWith(Optional.empty())

        // Any change in the six inputs recomputes the verification; equal results are dropped, so
        // the menu is not rebuilt for them.
        val kycNavigationObs = Flowable.combineLatest(
            userIds,
            hasRealBalance,
            kycState,
            cards,
            changeOrderStep,
            features.observeFeature("kyc-change-order-steps")
        ) { userId, hasReal, state, cardList, step, changeOrder ->
            effects.createVerification(userId, hasReal, state, cardList, step, changeOrder)
        }
            .distinctUntilChanged()

        // A new info or user id switches to a fresh use-case stream. startWith lets the menu
        // appear before any islamic result, and an error ends with empty.
        val islamicAccountInfo = Flowables.combineLatest(
            islamicRepository.observeInfo(),
            authManager.observeUser().map { it.id }
        ).switchMap { (info, userId) -> setIslamicShownUseCase.observe(info, userId) }
            .startWith(Optional.empty())
            .onErrorReturn { Optional.empty() }
            .distinctUntilChanged()

        // All menu sources are merged into the item list shown on the UI thread
        disposeOnCleared(
            Flowables.combineLatest(
                portfolioUnreadCount,
                userDataObs,
                vipPromocodeObs,
                promocodeInfoObs,
                firstDepositObs,
                digitalVerifiedObs,
                kycNavigationObs,
                islamicAccountInfo,
                features.observeFeature("elite-club")
            ) { header, userData, promoCodeEnabled, promocodeInfo, proStatus, kycSteps, verification, islamic, eliteClub ->
                effects.createItems(
                    header, userData, promoCodeEnabled, promocodeInfo, proStatus,
                    kycSteps, verification, islamic, eliteClub
                )
            }
                .observeOn(AppSchedulers.ui)
                .subscribeBy(
                    onError = { Log.w(TAG, it) },
                    onNext = { itemsSubject.submit(it) }
                )
        )
    }

    /**
     * Notifies the VIP promotion tracker first for promotion or badge items. It then logs the
     * click, maps the item id to a router call and posts it.
     */
    fun onMenuItemClick(item: MenuItem) {
        val tracker = handler.vipPromotionTracker
        if (item is VipPromotionItem) {
            tracker.onPromotionClicked()
        } else if (item is BadgeItem) {
            tracker.onBadgeClicked()
        }
        analytics.onClickMenuItem(item)
        // Unknown ids post no navigation
        val navigation: ((IQFragment) -> Unit)? = when (item.id) {
            "LogOut" -> IMenuRouter.router::openLogoutConfirmation
            "RateUs" -> IMenuRouter.router::openRateUs
            "RequestCall" -> IMenuRouter.router::openRequestCallPage
            "TradingHistory", "Trading" -> IMenuRouter.router::openTradingHistory
            "Deposit" -> IMenuRouter.router::openDepositOrRegister
            "TermsAndConditions" -> IMenuRouter.router::openTermsAndConditions
            "islamic-account" -> IMenuRouter.router::openIslamicWelcomePopup
            "elite-program" -> IMenuRouter.router::openEliteProgram
            "PushNotifications" -> IMenuRouter.router::openNotificationSettings
            "profile" -> IMenuRouter.router::openProfile
            "WithdrawFunds" -> { fragment -> IMenuRouter.router.openWithdraw(fragment) }
            "Support" -> CoreProvider.supportRouter()::openSupport
            "CallBack" -> IMenuRouter.router::openVipCallback
            "vip-promotion" -> IMenuRouter.router::openVipPromotion
            "About" -> IMenuRouter.router::openAboutVip
            "Cards" -> IMenuRouter.router::openCards
            "Debug" -> IMenuRouter.router::openDebugMenu
            "pro-trader" -> { fragment -> IMenuRouter.router.openIxveLin(fragment, item) }
            "Security" -> IMenuRouter.router::openSecurity
            "General" -> IMenuRouter.router::openGeneralSettings
            "Education" -> IMenuRouter.router::openVipEducation
            "Operations" -> IMenuRouter.router::openOperationHistory
            else -> null
        }
        // postValue reaches observers later on the main thread. When called on the main thread,
        // the progress setValue below is therefore dispatched before the navigation.
        navigationEvents.postValue(navigation)
        progressLiveData.setValue(false)
    }

    /**
     * KYC warnings with a step open that step; KYC warnings without one post nothing and leave
     * type null. CARD warnings open card verification. An analytics event is logged in every case.
     */
    fun onVerifyWarning(verifyWarning: VerifyWarning<*>) {
        var type: String? = null
        if (verifyWarning.source == VerifySource.KYC) {
            (verifyWarning as KycVerifyWarning).step?.let {
                val stepType = it.stepType
                navigationEvents.postValue { fragment -> IMenuRouter.router.openKycStep(fragment, stepType) }
                progressLiveData.setValue(false)
                type = "KYC"
            }
        } else if (verifyWarning.source == VerifySource.CARD) {
            // Takes the first card of the data list. If data is null or empty, verifyCard is null
            // but the navigation is still posted.
            val verifyCard = (verifyWarning.data as List<*>?)?.getOrNull(0) as VerifyCard?
            navigationEvents.postValue { fragment -> IMenuRouter.router.openCardVerification(fragment, verifyCard) }
            progressLiveData.setValue(false)
            type = "CARD"
        }
        var status: String? = null
        // Any other state leaves status null.
        when (verifyWarning.state) {
            VerificationState.IMPORTANT -> {
                status = "IMPORTANT"
            }
            VerificationState.WAITING -> {
                status = "WAITING"
            }
            VerificationState.NEED_ADDITIONAL_ACTION -> {
                status = "NEED_ADDITIONAL_ACTION"
            }
            else -> {}
        }
        val params = JsonObject()
        params.addProperty("type", type)
        params.addProperty("status", status)
        // Gson stores a null type or status as JsonNull, so the event still carries both keys.
        CoreProvider.analytics().logEvent("menu_verification-state", params)
    }

    companion object {
        /**
         * Log tag used by the error handlers of unreadCount and the item-list subscription.
         */
        val TAG = LeftMenuViewModel::class.tagName()
    }

}
