package com.quavenor.deposit.preset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.processors.BehaviorProcessor

/**
 * The deposit amounts offered as presets ([presets], the latest list) and the amount picked
 * ([selectedAmount]), which starts at the amount the screen was opened with, when there is one.
 */
class DepositPresetsViewModel(presetAmount: Double?) : ViewModel() {

    val presets: BehaviorProcessor<List<*>> = BehaviorProcessor.create()

    val selectedAmount = SelectedAmount(presetAmount)

    /** The amount picked; each one published replaces the one before. */
    class SelectedAmount(initial: Double?) {
        private val amounts: BehaviorProcessor<Double> =
            if (initial != null) BehaviorProcessor.createDefault(initial) else BehaviorProcessor.create()

        fun publish(amount: Double) = amounts.onNext(amount)
    }

    companion object {
        /**
         * The fragment's presets model; [presetAmount] is used only when the model is made, later
         * calls get the one made first.
         */
        fun get(fragment: Fragment, presetAmount: Double?): DepositPresetsViewModel =
            ViewModelProvider(fragment.viewModelStore, Factory(presetAmount)).get(DepositPresetsViewModel::class.java)
    }

    private class Factory(private val presetAmount: Double?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DepositPresetsViewModel(presetAmount) as T
    }
}
