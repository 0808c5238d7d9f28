/*
 * Declares how an EvleLioTradeViewModel is built from an onboarding source and a training flag.
 */
package app.evlelio

import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel

interface EvleLioTradeViewModelCreator {
    fun create(source: InterfaceOnboardingSource, training: Boolean): EvleLioTradeViewModel
}
