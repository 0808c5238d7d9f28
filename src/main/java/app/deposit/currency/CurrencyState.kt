package app.deposit.currency

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** The currency chosen on the cashout screen; the amount presets are looked up by its name. */
data class CurrencyState(val currency: CurrencyBilling)
