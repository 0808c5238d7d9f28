/*
 * Gives the currency choice screen for a cashbox item a navigator entry. The entry's arguments
 * carry the item and the currency list, and the entry is tagged with TAG.
 */
package com.quavenor.deposit.currency_selector

import android.os.Bundle
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import java.util.ArrayList

/** Lets the user pick the currency to pay [ARG_CASHBOX_ITEM] in, among [ARG_CURRENCIES]. */
class DepositCurrencySelectorFragment : IQFragment() {
    companion object {
        const val ARG_CASHBOX_ITEM = "ARG_CASHBOX_ITEM"
        const val ARG_CURRENCIES = "ARG_CURRENCIES"

        @JvmField
        val TAG: String = DepositCurrencySelectorFragment::class.java.name

        @JvmStatic
        fun createNavigatorEntry(item: CashboxItem, currencies: List<*>): NavigatorEntry =
            NavigatorEntry.from(
                DepositCurrencySelectorFragment::class.java,
                Bundle().apply {
                    putSerializable(ARG_CASHBOX_ITEM, item)
                    // The list is copied into a java.util.ArrayList, which is Serializable,
                    // because List<*> is not declared so. Each element must still be serializable
                    // when the Bundle is written.
                    putSerializable(ARG_CURRENCIES, ArrayList(currencies))
                },
                TAG
            )
    }
}
