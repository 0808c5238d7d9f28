package com.quavenor.menu

import android.util.Log
import app.callbacks4.TournamentDetailsHeaderKt
import app.popup.PopupRepositoryImpl
import app.ui.callbacks2.DepositLauncher
import cardstatuses.CardStatusGroups
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.debugmenu.debugmenu.debug_menu.DebugMenuFragment
import com.quavenor.dialogs.rateus.RateUsDialog
import com.quavenor.generalsettings.SettingsFragment
import com.quavenor.ixvelin.IxveLinWebType
import com.quavenor.ixvelin.web.IxveLinWebActivity
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.menu.security.SecurityActivity
import com.quavenor.notifications.NotificationSettingsFragment
import com.quavenor.popups_api.AboutVipPopup
import com.quavenor.popups_api.IslamicWelcomePopup
import com.quavenor.popups_api.LocalPopup
import com.quavenor.popups_api.RequestCallPopup
import com.quavenor.popups_api.VipEducationPopup
import com.quavenor.profile.ProfilePageFragment
import com.quavenor.tradinghistory.TradingHistoryFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import quavenor.operationhistory.history.OperationHistoryFragment

/**
 * The app's [IMenuRouter]. The identity check, the profile, the trading and operation histories, the notification settings,
 * the cards to verify and the rating dialog open over the screen the user is on (in the trade room's container there),
 * the VIP screens (call booking, about VIP, VIP education) as the app's popups ([RequestCallPopup], [AboutVipPopup],
 * [VipEducationPopup]), which the trade room opens, the deposit through the trade room,
 * the withdrawal, the security settings and the professional status page in their own activities; the entries whose screens this
 * build does not have yet only log that they were asked for.
 */
object MenuRouter : IMenuRouter {
    private const val TAG = "MenuRouter"

    override fun openKycStep(fragment: IQFragment, stepType: KycStepType?) {
        val entry = KycNavigatorFragment.navEntry(
            steps = stepType?.let { listOf(it) },
            isStandaloneStep = stepType != null,
        )
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, entry, room?.let { LanteRelActivity.CONTAINER_ID })
    }

    /** A trial account registers first: first-commit [DepositLauncher.openDepositOrRegister] opens its registration dialog. */
    override fun openDepositOrRegister(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        if (room != null && CoreServices.account().isTrial()) DepositLauncher.openDepositOrRegister(room, DepositOpenedSource.TOP_PANEL)
        else if (room != null) room.openDeposit(null, DepositOpenedSource.TOP_PANEL) else unavailable("deposit")
    }

    override fun route(fragment: MenuFragment) = unavailable("menu")
    /** No confirmation screen is in this build: the room logs out at once (see [LanteRelActivity.logout]). */
    override fun openLogoutConfirmation(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        if (room != null) room.logout() else unavailable("logout confirmation")
    }
    override fun openRateUs(fragment: IQFragment) = showOverRoom(fragment, NavigatorEntry.from(RateUsDialog::class.java))
    override fun openRequestCallPage(fragment: IQFragment) = queue(RequestCallPopup("menu"))
    override fun openTradingHistory(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, NavigatorEntry.from(TradingHistoryFragment::class.java), room?.let { LanteRelActivity.CONTAINER_ID })
    }
    override fun openTermsAndConditions(fragment: IQFragment) = unavailable("terms and conditions")
    /** Queues the islamic account's welcome in the app's popups, which the trade room opens ([IslamicWelcomePopup]). */
    override fun openIslamicWelcomePopup(fragment: IQFragment) {
        PopupRepositoryImpl.instance.showPopup(IslamicWelcomePopup).subscribe()
    }
    override fun openEliteProgram(fragment: IQFragment) = unavailable("elite program")
    override fun openNotificationSettings(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, NavigatorEntry.from(NotificationSettingsFragment::class.java), room?.let { LanteRelActivity.CONTAINER_ID })
    }
    override fun openProfile(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, NavigatorEntry.from(ProfilePageFragment::class.java), room?.let { LanteRelActivity.CONTAINER_ID })
    }

    override fun openWithdraw(fragment: IQFragment) =
        WithdrawActivity.start(fragment.requireContext(), WithdrawOpenedSource.SIDEBAR_MENU)

    /** The call with the VIP manager, booked from the menu's callback row or the about-VIP screen. */
    override fun openVipCallback(fragment: IQFragment) = queue(RequestCallPopup("vip-callback"))
    override fun openVipPromotion(fragment: IQFragment) = unavailable("vip promotion")
    override fun openAboutVip(fragment: IQFragment) = queue(AboutVipPopup)
    /** The list of the user's cards to verify. */
    override fun openCards(fragment: IQFragment) = openCardVerification(fragment, null)
    override fun openDebugMenu(fragment: IQFragment) =
        showOverRoom(fragment, NavigatorEntry.from(DebugMenuFragment::class.java, null, DebugMenuFragment.TAG))
    override fun openSecurity(fragment: IQFragment) = SecurityActivity.startActivity(fragment.requireContext())
    override fun openGeneralSettings(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, NavigatorEntry.from(SettingsFragment::class.java), room?.let { LanteRelActivity.CONTAINER_ID })
    }
    override fun openVipEducation(fragment: IQFragment) = queue(VipEducationPopup)
    override fun openOperationHistory(fragment: IQFragment) {
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, NavigatorEntry.from(OperationHistoryFragment::class.java), room?.let { LanteRelActivity.CONTAINER_ID })
    }
    override fun openIxveLin(fragment: IQFragment, item: Any?) = unavailable("professional status")
    override fun openIxveLinWeb(fragment: IQFragment, type: IxveLinWebType) = IxveLinWebActivity.show(fragment.requireContext(), type)
    /**
     * Opens the card's own verification flow, or, without a card (none or several to choose from),
     * the list of the user's cards to verify, over the screen the user is on. A card still to verify
     * (neither under check nor verified) opens on the screen of its photos (first-commit
     * `TournamentDetailsHeaderKt` kind 1), any other card on its details.
     */
    override fun openCardVerification(fragment: IQFragment, verifyCard: VerifyCard?) {
        if (verifyCard != null && verifyCard.status() != CardStatus.VERIFIED && verifyCard.status() !in CardStatusGroups.pending) {
            TournamentDetailsHeaderKt(verifyCard, 1).invoke(fragment)
        } else if (verifyCard != null) {
            com.quavenor.bririlix.CardsNavigatorFragment.showDetails(fragment, verifyCard)
        } else {
            val room = fragment.activity as? LanteRelActivity
            val entry = NavigatorEntry.from(com.quavenor.bririlix.list.VerifyCardsFragment::class.java, null, com.quavenor.bririlix.list.VerifyCardsFragment.TAG!!)
            IDialogRouter.getInstance().show(fragment, entry, room?.let { LanteRelActivity.CONTAINER_ID })
        }
    }

    private fun showOverRoom(fragment: IQFragment, entry: NavigatorEntry) {
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, entry, room?.let { LanteRelActivity.CONTAINER_ID })
    }

    private fun queue(popup: LocalPopup) {
        PopupRepositoryImpl.instance.showPopup(popup).subscribe()
    }

    private fun unavailable(screen: String) {
        Log.w(TAG, "the $screen screen is not in this build")
    }
}
