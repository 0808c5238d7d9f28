package app.cashout

import app.items.AdapterItem
import com.quavenor.core.microservices.configuration.response.Currency

/** A currency that the cash-out form offers in its currency list. */
data class CashoutCurrencyItem(val currency: Currency) : AdapterItem
