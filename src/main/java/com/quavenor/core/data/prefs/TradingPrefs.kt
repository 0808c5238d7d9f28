package com.quavenor.core.data.prefs

import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.manager.LogoutClearList
import features.isEnabled
import settings.TradingSettings

object TradingPrefs : LogoutClearList.Clearable, TradingSettings, TradingOptions {

    /**
     * All keys below live in this one "IQOptions" store; clearOnLogout wipes it as a whole.
     */
    @JvmField
    val prefs: Prefs = Prefs.get("IQOptions")

    /**
     * Registration runs in init, so it happens only once TradingPrefs is first accessed.
     */
    init {
        LogoutClearList.add(TradingPrefs)
    }

    @JvmField
    val holder = Holder()

    /** This object, under the name the Java providers read. */
    @JvmField
    val instance: TradingPrefs = this

    @JvmStatic
    fun setShouldShowKycPopup(value: Boolean) {
        prefs.putBoolean(PREF_SHOW_KYC_POPUP, value)
    }

    @JvmStatic
    val isShowTraderMood: Boolean
        get() = prefs.getBoolean(PREF_SHOW_TRADER_MOOD, CoreServices.features().isEnabled("traders-sentiment"))

    @JvmStatic
    val amountValue: Double
        get() = prefs.getDouble(PREF_AMOUNT_VALUE, 10.0)

    /** The deal amount last chosen, as [amountValue] reads it. */
    @JvmStatic
    val amount: Double
        get() = amountValue

    /** The store these settings live in, for settings read and written by their own key. */
    @JvmStatic
    val storage: Prefs
        get() = prefs

    /** Whether a sign-in is under way and not yet finished. */
    @JvmStatic
    fun setAuthPending(value: Boolean) {
        prefs.putBoolean(PREF_AUTH_PENDING, value)
    }

    /** Whether the user has signed up on this device. */
    @JvmStatic
    fun setRegistered(value: Boolean) {
        prefs.putBoolean(PREF_REGISTERED, value)
    }

    /** Whether trading is on for the user. */
    @JvmStatic
    fun setEnabled(value: Boolean) {
        prefs.putBoolean(PREF_TRADING_ENABLED, value)
    }

    /** Whether the user has finished signing in (or signing up) at least once. */
    @JvmStatic
    fun setAuthCompleted(value: Boolean) {
        prefs.putBoolean(PREF_AUTH_COMPLETED, value)
    }

    @JvmStatic
    fun setAuthType(type: AuthType?) {
        prefs.putString(PREF_AUTH_TYPE, type?.name)
    }

    @JvmStatic
    val isTrailingStopSetting: Boolean
        get() = prefs.getBoolean(PREF_TRAILING_STOP_SETTING, false)

    @JvmStatic
    val isOneClickBuyingMarginal: Boolean
        get() = prefs.getBoolean(PREF_ONE_CLICK_BUYING_MARGINAL, false)

    override val isUseHorLayout: Boolean
        get() {
            Config.getInstance()
            // Horizontal layout is on unless false has been stored.
            return prefs.getBoolean(USE_HOR_LAYOUT, true)
        }

    override val isOneClickBuying: Boolean
        get() = prefs.getBoolean(PREF_ONE_CLICK_BUYING, false)

    /** Whether the trade room is in its alternative layout: the vertical one, with the horizontal layout off. */
    @JvmStatic
    fun isAlternativeMode(): Boolean = !isUseHorLayout

    @JvmStatic
    val isGarviVik: Boolean
        get() = prefs.getBoolean(PREF_MARGIN_ADD_ON, !CoreServices.app().isRestricted())

    @JvmStatic
    fun setShouldEnableMarginAfterReg(value: Boolean) {
        prefs.putBoolean(PREF_SHOULD_ENABLE_MARGIN_AFTER_REG, value)
    }

    override fun clearOnLogout() {
        // Clears the whole store, so every setting here returns to its default after logout.
        prefs.clear()
    }

    class Holder

    /**
     * These strings are the stored keys; changing one makes values saved under the old key
     * unreachable.
     */
    private const val PREF_SHOW_KYC_POPUP = "should_show_kyc_popup"
    private const val PREF_SHOW_TRADER_MOOD = "show_trader_mood"
    private const val PREF_AMOUNT_VALUE = "amount_value"
    private const val PREF_AUTH_TYPE = "auth_type"
    private const val PREF_AUTH_PENDING = "auth_pending"
    private const val PREF_AUTH_COMPLETED = "auth_completed"
    private const val PREF_TRADING_ENABLED = "trading_enabled"
    private const val PREF_REGISTERED = "registered"
    private const val PREF_TRAILING_STOP_SETTING = "trailig_stop_setting"
    private const val PREF_ONE_CLICK_BUYING = "one_click_buying"
    private const val PREF_ONE_CLICK_BUYING_MARGINAL = "one_click_buying_marginal"
    private const val USE_HOR_LAYOUT = "use_hor_layout"
    private const val PREF_MARGIN_ADD_ON = "margin_add_on"
    private const val PREF_SHOULD_ENABLE_MARGIN_AFTER_REG = "should_enable_margin_after_reg"
}
