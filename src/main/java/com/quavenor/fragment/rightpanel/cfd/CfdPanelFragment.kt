package com.quavenor.fragment.rightpanel.cfd

import androidx.fragment.app.Fragment

/**
 * The CFD deal panel beside the chart. On a balance change (OnboardingStateObserver) it re-applies
 * its own deal amount and then redraws its info and its buttons.
 */
open class CfdPanelFragment : Fragment() {

    private var amount: Double = 0.0

    /** The deal amount the panel shows now. */
    fun currentValue(): Double = amount

    /** Sets the deal amount the panel shows. */
    fun applyValue(value: Double) {
        amount = value
    }

    /** Redraws the deal's info (amount, profit, margin). */
    open fun refreshInfo() {
        view?.invalidate()
    }

    /** Redraws the buy and sell buttons. */
    open fun refreshButtons() {
        view?.invalidate()
    }
}
