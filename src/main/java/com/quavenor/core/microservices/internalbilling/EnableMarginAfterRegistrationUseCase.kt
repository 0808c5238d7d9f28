package com.quavenor.core.microservices.internalbilling

import app.di.providers.FeaturesProvider
import com.quavenor.core.CoreComponents
import com.quavenor.core.data.prefs.TradingPrefs

/**
 * Turns margin trading on for a user who has just registered, when the "margin-after-registration"
 * feature is on ([features]): its callbacks send "set-marginal" through [core]'s requests and clear
 * the local flag that asked for it ([prefs]).
 */
class EnableMarginAfterRegistrationUseCase(
    val features: FeaturesProvider,
    val prefs: Prefs = Prefs(),
    val core: CoreComponents = CoreComponents,
) {
    /** The local flag that asks for margin trading to be turned on after registration. */
    class Prefs {
        fun setMarginal(value: Boolean) = TradingPrefs.setShouldEnableMarginAfterReg(value)
    }

    companion object {
        const val TAG = "EnableMarginAfterRegistrationUseCase"
    }
}
