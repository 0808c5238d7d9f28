package currencymapping

import amounts.CurrencyFormat

/** The format that a currency's amount mask gives, for the amount field. [kind] tags the call site. */
class CurrencyFormatter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(mask: Any?): Any? = CurrencyFormat.fromMask(mask as String?)
}
