package com.quavenor.deposit.preset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import io.reactivex.Flowable
import io.reactivex.Single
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

        fun observe(): Flowable<Double> = amounts
    }

    /** An amount as the server offers it for a quick deposit; [isDefault] marks the one chosen first. */
    private class Amount(val amount: Double, val isDefault: Boolean)

    companion object {
        /** The presets offered for deposits in [currency] (the server's "get-deposit-presets"). */
        fun request(currency: CurrencyBilling): Single<List<PresetItem>> =
            RequestBuilder<Array<Amount>>(Array<Amount>::class.java, "get-deposit-presets")
                .param(currency.name, "currency")
                .build()
                .map { amounts -> amounts.map { PresetItem(PresetItem.AmountData(it.amount, currency), it.isDefault) } }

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
