package com.quavenor.menu

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.ixvelin.IxveLinWebType

/**
 * Where the menu's entries lead. Each opens its screen from [fragment], the screen the user is on.
 * The app has one [router]: [MenuRouter] unless another is set at start.
 */
interface IMenuRouter {
    fun route(fragment: MenuFragment)
    fun openLogoutConfirmation(fragment: IQFragment)
    fun openRateUs(fragment: IQFragment)
    fun openRequestCallPage(fragment: IQFragment)
    fun openTradingHistory(fragment: IQFragment)
    fun openDepositOrRegister(fragment: IQFragment)
    fun openTermsAndConditions(fragment: IQFragment)
    fun openIslamicWelcomePopup(fragment: IQFragment)
    fun openEliteProgram(fragment: IQFragment)
    fun openNotificationSettings(fragment: IQFragment)
    fun openProfile(fragment: IQFragment)
    fun openWithdraw(fragment: IQFragment)
    fun openVipCallback(fragment: IQFragment)
    fun openVipPromotion(fragment: IQFragment)
    fun openAboutVip(fragment: IQFragment)
    fun openCards(fragment: IQFragment)
    fun openDebugMenu(fragment: IQFragment)
    fun openSecurity(fragment: IQFragment)
    fun openGeneralSettings(fragment: IQFragment)
    fun openVipEducation(fragment: IQFragment)
    fun openOperationHistory(fragment: IQFragment)

    /** The professional status screen; [item] is the menu entry it was opened from, if any. */
    fun openIxveLin(fragment: IQFragment, item: Any? = null)

    fun openIxveLinWeb(fragment: IQFragment, type: IxveLinWebType)
    fun openKycStep(fragment: IQFragment, stepType: KycStepType?)
    fun openCardVerification(fragment: IQFragment, verifyCard: VerifyCard?)

    companion object {
        private var current: IMenuRouter? = MenuRouter

        /** The app's menu router; set once at start. */
        @get:JvmName("router")
        @set:JvmName("router")
        var router: IMenuRouter
            get() = checkNotNull(current) { "the menu router is not set" }
            set(value) {
                current = value
            }

        @JvmStatic
        fun getRouter(): IMenuRouter = router
    }
}
