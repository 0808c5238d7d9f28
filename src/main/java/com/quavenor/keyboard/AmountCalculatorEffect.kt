package com.quavenor.keyboard

import androidx.compose.runtime.DisposableEffectResult

/**
 * What the amount calculator's DisposableEffect does when it leaves the composition
 * (app.functions9.UiActionDispatcher case 9). Each amount change is already saved to the trading
 * prefs as it is made (AmountControl.setAmount), so there is nothing left to save or release.
 */
class AmountCalculatorEffect(val state: AmountCalculatorState) : DisposableEffectResult {
    override fun dispose() = Unit
}
