package app.currency

/**
 * Answers every value it is given with the currency name it was made with, so that each refresh
 * of a currency's data is told as that currency's name. [kind] tags the call site.
 */
class CurrencyMapper(private val currencyName: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = currencyName
}
