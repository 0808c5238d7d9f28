package app.cashout

import app.items.AdapterItem
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** A currency of the cashbox that the cash-out form offers in its currency list. */
data class CashoutCurrencyItem(val currency: CurrencyBilling) : AdapterItem
