package payoutmapping

import app.deposit.navigation.FragmentActions

/**
 * Maps the withdraw service's answers, the mapping chosen by [kind]. Kind 6 (the one made) takes
 * the payout cashbox and gives it as the method list takes it (app.withdraw.cashbox.CashboxData),
 * through the app's cashbox mapping ([FragmentActions] kind 6); every other kind gives the value
 * as it is.
 */
class PayoutMappers(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> FragmentActions(6).invoke(value)
        else -> value
    }
}
