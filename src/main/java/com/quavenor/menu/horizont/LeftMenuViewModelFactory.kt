package com.quavenor.menu.horizont

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.providers2.VipPromotionShownCheck
import app.emailconfirm.di.SwitchedCallback
import auth.AuthManager
import auth.SocketConnectionState
import avatar.AvatarHelper
import cards.VerifyCardsRepository
import cardverification.CardVerificationRepository
import cardverification.CardVerificationRequests
import com.quavenor.R
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.config.Config
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.repository.KycAuthStepsModel
import com.quavenor.core.data.repository.KycStatusUpdatedModel
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus
import com.quavenor.core.powered_by_badge.PoweredByBrandBadgeCampaign
import com.quavenor.core.util.Optional
import com.quavenor.deposit.verification.VerifySource
import com.quavenor.islamic.data.IslamicAccountHidden
import com.quavenor.ixvelin.ProStatusViewModel
import features.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.Single
import items.MenuItem
import items.VipPromotionItem
import kycwarnings.VerificationWarning
import leftmenu.LeftMenuEffects
import leftmenu.LeftMenuItemClickHandler
import leftmenu.LeftMenuNavigations
import leftmenu.LeftMenuRepository
import leftmenu.VerifyNotificationItem
import repository.BalanceRepository
import repository.KycRepository
import speed.AppSpeedAnalytics
import v3.AppComponentFactory
import vip.VipPromotionUseCase
import warning.KycVerifyWarning
import warning.VerifyWarning

/**
 * Makes the left menu's [LeftMenuViewModel] from the app's own sources: the signed-in account, the
 * features, the balances, the identity check, the cards to verify and whether the VIP promotion was
 * shown. The sources that this build has no server data for (the VIP manager, the promo code, the
 * brand badge, the professional status, the avatar) answer that there is nothing to show; the
 * islamic account is the app's (its app-wide component's).
 */
class LeftMenuViewModelFactory(
    private val features: FeaturesProvider = CoreApp.features(),
) : ViewModelProvider.Factory {
    private val islamic = AppComponentFactory.get(CoreApp.get()).islamicAppApi.islamicRepository()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LeftMenuViewModel(
        // The programme's info source (protraderstream.ixveLinInfoSupplier) is not set in this build.
        ProStatusViewModel(ProStatusViewModel.Config(true), Flowable.empty()),
        MenuKycRepository,
        RealBalances,
        features,
        ServerCards(),
        islamic,
        islamic,
        VipPromotion,
        ClickTracking,
        LeftMenuAnalytics(),
        object : LeftMenuNavigations {},
        Rows(features),
        MenuRepository(features),
        AuthManager,
        NoAvatar,
        object : AppSpeedAnalytics {},
    ) as T

    /**
     * The identity check as the menu reads it: while no one is signed in there are no steps, and
     * the status is unknown (empty) until the server answers.
     */
    private object MenuKycRepository : KycRepository by KycRepository.Default {
        override fun observeCustomerSteps(): Flowable<KycAuthStepsModel> =
            AuthManager.account.firstOrError().flatMapPublisher { account ->
                if (account.userId == 0L) Flowable.empty() else KycRepository.Default.observeCustomerSteps()
            }

        override fun observeState(): Flowable<Optional<KycStatusUpdatedModel>> =
            KycRepository.Default.observeState().startWith(Optional.empty<KycStatusUpdatedModel>())
    }

    /** The user's real-money balances among those the app has seen. */
    private object RealBalances : BalanceRepository {
        override fun observeBalances(): Flowable<List<Balance>> =
            BalanceMediatorImpl.instance.observeAllBalances()
                .map { all -> all.filter { it.isReal() }.map { it.balance } }
                .startWith(emptyList<Balance>())
    }

    /**
     * The user's cards from the server's card verification requests, asked again for each menu made;
     * none until the server answers, so that the menu's rows show before it.
     */
    private class ServerCards : VerifyCardsRepository {
        private val repository = CardVerificationRepository(CardVerificationRequests, SocketConnectionState.DEFAULT)

        override fun observeCards(): Flowable<List<VerifyCard>> =
            repository.observeCards().startWith(emptyList<VerifyCard>())
    }

    private object NoAvatar : AvatarHelper {
        override fun observeAvatar(): Flowable<Optional<String>> = Flowable.just(Optional.empty())
    }

    /** The VIP promotion is offered while this user has not been shown it ([VipPromotionShownCheck]). */
    private object VipPromotion : VipPromotionUseCase {
        @Suppress("UNCHECKED_CAST")
        override fun observeEnabled(): Flowable<Boolean> = Single.defer {
            SwitchedCallback(VipPromotionShownCheck(CrossLogoutUserPrefs.getForCurrentUser()), 2).invoke(null) as Single<Boolean>
        }.toFlowable()

        override fun observePromotion(): Flowable<Optional<String>> = Flowable.just(Optional.empty())
    }

    /** Logs the clicks on the VIP promotion row and on rows with a badge. */
    private object ClickTracking : LeftMenuItemClickHandler, LeftMenuItemClickHandler.VipPromotionTracker {
        override val vipPromotionTracker: LeftMenuItemClickHandler.VipPromotionTracker get() = this

        override fun onPromotionClicked() = CoreApp.analytics().logEvent("left-bar_vip-promotion-click")

        override fun onBadgeClicked() = CoreApp.analytics().logEvent("left-bar_badge-click")
    }

    /** What the header reads; the header row is the user's profile. */
    private class MenuRepository(override val features: FeaturesProvider) : LeftMenuRepository {
        override val authManager: AuthManager get() = AuthManager
        override val vipManagerRepository = object : LeftMenuRepository.VipManagerRepository {
            override fun observeManager(): Flowable<LeftMenuRepository.Manager> = Flowable.just(LeftMenuRepository.Manager(false))
        }
        override val brandBadgeRepository = object : LeftMenuRepository.BrandBadgeRepository {
            override fun observeBadge(campaign: PoweredByBrandBadgeCampaign): Flowable<Optional<String>> = Flowable.just(Optional.empty())
        }

        override fun observeChatUnreadCount(enabled: Boolean): Flowable<Int> = Flowable.just(0)

        override fun createHeader(
            chatUnreadCount: Int,
            portfolioUpdates: Boolean,
            features: List<Feature>,
            user: IQAccount,
            badge: Optional<String>,
        ): MenuItem = MenuItem("profile", 0, "profile", R.drawable.ic_menu_profile_settings, R.string.profile_settings, ROW)
    }

    /** The menu's rows: the header, the verification warning, then the entries in their order. */
    private class Rows(private val features: FeaturesProvider) : LeftMenuEffects {
        override fun createVerification(
            userId: Long,
            hasRealBalance: Boolean,
            kycState: Optional<KycStatusUpdatedModel>,
            cards: List<VerifyCard>,
            nextStep: Optional<KycCustomerStep>,
            changeOrderSteps: Feature,
        ): Optional<VerifyWarning<*>> {
            val message = CoreApp.get().getString(R.string.verification_menu_title)
            nextStep.orNull()?.let { return Optional.of(KycVerifyWarning(VerificationState.IMPORTANT, message, it)) }
            // The first card with a warning: first-commit SwitchedCallback kind 3 (a declined card's reason,
            // an unverified card's text, or waiting while it is checked).
            val warning = cards.firstNotNullOfOrNull { SwitchedCallback(arrayListOf(it), 3).invoke(it) as VerificationWarning? }
                ?: return Optional.empty()
            return Optional.of(VerifyWarning(VerifySource.CARD, warning.state, warning.text, warning.cards))
        }

        override fun createItems(
            header: MenuItem,
            userData: Pair<IQAccount, Optional<String>>,
            promoCodeEnabled: Boolean,
            promoCode: Optional<String>,
            proStatus: Optional<Pair<IxveLinApplicationStatus, IxveLinApplicationStatus>>,
            kycSteps: Optional<KycAuthStepsModel>,
            verification: Optional<VerifyWarning<*>>,
            islamic: Optional<IslamicAccountHidden>,
            eliteClub: Feature,
        ): List<MenuItem> = buildList {
            add(header)
            verification.orNull()?.let { add(VerifyNotificationItem(1, VERIFY, it)) }
            if (promoCodeEnabled) add(VipPromotionItem(2, 0, 0, VIP, true))
            add(row("Deposit", 10, 0, R.string.deposit_button))
            add(row("WithdrawFunds", 11, 0, R.string.withdraw_amount))
            add(row("TradingHistory", 20, R.drawable.ic_menu_trading_history, R.string.trading_history))
            if (features.isEnabled("menu-transaction-history")) {
                add(row("Operations", 21, R.drawable.ic_menu_balance_history, R.string.balance_history))
            }
            if (features.isEnabled("menu-security-settings")) {
                add(row("Security", 30, R.drawable.ic_menu_security, R.string.security))
            }
            if (features.isEnabled("menu-cards-settings")) {
                add(row("Cards", 31, R.drawable.ic_menu_cards, R.string.cards))
            }
            add(row("PushNotifications", 32, R.drawable.ic_menu_notifications, R.string.notifications))
            add(row("General", 33, R.drawable.ic_menu_general_settings, R.string.general_settings))
            if (features.isEnabled("video-education")) {
                add(row("Education", 40, 0, R.string.video_education))
            }
            // The programs the user is offered: the elite club while its feature is on, the Islamic
            // account while it is to be shown, the pro-trader status while it isn't hidden.
            if (eliteClub.isEnabled) add(row("elite-program", 12, 0, R.string.elite_program))
            if (islamic.isPresent()) add(row("islamic-account", 13, 0, R.string.islamic_account))
            if (proStatus.isPresent()) add(row("pro-trader", 14, 0, R.string.pro_trader))
            add(row("TermsAndConditions", 41, R.drawable.ic_menu_terms_conditions, R.string.terms_conditions))
            add(row("RateUs", 42, R.drawable.ic_menu_rate_us, R.string.rate_us))
            add(row("Support", 43, 0, R.string.support))
            // A VIP account's own manager: a call asked for, a callback, what VIP brings.
            if (userData.first.isVip) {
                add(row("RequestCall", 44, 0, R.string.request_call))
                add(row("CallBack", 45, 0, R.string.callback_title))
                add(row("About", 46, 0, R.string.about_vip))
            }
            // The debug menu, in debug builds (where its feature source may change the features).
            if (Config.getInstance().isDebug()) add(row("Debug", 47, 0, R.string.debug_menu))
            add(row("LogOut", 50, R.drawable.ic_menu_logout, R.string.logout))
        }

        private fun row(id: String, order: Int, icon: Int, title: Int) = MenuItem(id, order, id, icon, title, ROW)
    }

    companion object {
        /** The view types of the menu's rows: a plain row, the verification warning, the VIP promotion. */
        const val ROW = 0
        const val VERIFY = 1
        const val VIP = 2
    }
}
