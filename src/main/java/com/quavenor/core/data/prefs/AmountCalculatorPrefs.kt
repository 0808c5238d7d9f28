package com.quavenor.core.data.prefs

/** What the amount calculator keeps on the device: the deal amount last set, per currency. */
class AmountCalculatorPrefs {

    private val prefs: Prefs = Prefs.get("amount_calculator")

    /** The amount last set for the currency named [currencyName], or null when none was set. */
    fun getAmount(currencyName: String): Double? {
        val key = KEY_AMOUNT + currencyName
        return if (prefs.contains(key)) prefs.getDouble(key, 0.0) else null
    }

    fun setAmount(currencyName: String, amount: Double) {
        prefs.putDouble(KEY_AMOUNT + currencyName, amount)
    }

    private companion object {
        const val KEY_AMOUNT = "amount_"
    }
}
