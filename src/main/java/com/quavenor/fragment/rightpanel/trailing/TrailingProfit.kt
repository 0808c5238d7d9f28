package com.quavenor.fragment.rightpanel.trailing

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.util.formatAmount

/** Works out what a trailing deal of the amount now ([amount]) pays at a payout percent. */
class TrailingValueCalculator(private val amount: () -> Double) {
    fun calculate(percent: Int): Double = amount() * percent / 100.0
}

/**
 * The trailing panel's state before a deal ([TrailingRightPanelViewModel.State.DefaultState]):
 * the profit the deal would pay and its payout percent, posted to [state] on each [update].
 */
class TrailingPanelState {
    val state = MutableLiveData<TrailingRightPanelViewModel.State>(TrailingRightPanelViewModel.State.DefaultState())

    /** The payout percent last given. */
    var percent: Int = 0
        private set

    /** The profit is shown with two digits; the side picked so far is kept. */
    fun update(profit: Double, percent: Int) {
        this.percent = percent
        val selection = (state.value as? TrailingRightPanelViewModel.State.DefaultState)?.selection
            ?: com.quavenor.instruments.dir.TrailingSelectionState.NONE
        state.postValue(TrailingRightPanelViewModel.State.DefaultState(profit.formatAmount(2), selection))
    }

    /** The ids of the trailing positions that closed while the panel was shown. */
    val closedPositionIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /**
     * The trailing position [positionId] closed: the panel leaves the running deal's figures and
     * shows the state before a deal again, with no side picked.
     */
    fun setTrailingPositionClosed(positionId: String) {
        if (!closedPositionIds.add(positionId)) return
        if (state.value is TrailingRightPanelViewModel.State.InGameState) {
            state.postValue(TrailingRightPanelViewModel.State.DefaultState())
        }
    }
}
