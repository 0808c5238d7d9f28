/*
 * Turns any result into a BalanceUpdateMapper that applies that result to balances.
 */
package app.account

class BalanceUpdateWrapper : (Any) -> Any {
    override fun invoke(result: Any): Any {
        return BalanceUpdateMapper(result)
    }

}
