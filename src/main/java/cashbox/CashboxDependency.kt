package cashbox

/** What the app hands a feature's component of the cashbox: the user's cashbox as the money screens read it. */
interface CashboxDependency {
    fun getCashbox(): v4.CashboxRepository
}
