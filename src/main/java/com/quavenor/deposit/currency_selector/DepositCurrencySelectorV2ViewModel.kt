package com.quavenor.deposit.currency_selector

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import viewmodel.BaseViewModel

/** The model of the screen where the user picks the currency to pay a cashbox item in. */
class DepositCurrencySelectorV2ViewModel : BaseViewModel() {

    /** The cashbox item the currency is picked for; set before the screen shows. */
    lateinit var selectedItem: CashboxItem

    /** The same as [selectedItem]. */
    val cashboxItem: CashboxItem get() = selectedItem

    /** The currencies offered, before the item's own currencies narrow them. */
    var currencies: List<CurrencyBilling> = emptyList()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "DepositCurrencySelectorV2ViewModel"
    }
}
