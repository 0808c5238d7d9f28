/*
 * Applies one balance change to a list of balances by replacing the amount of the first balance
 * whose id matches.
 */
package app.account

import com.quavenor.core.microservices.internalbilling.response.AuthBalanceChanged
import com.quavenor.core.microservices.internalbilling.response.Balance
import listutils.ListUtils

class BalanceUpdateMapper(val authChange: Any) : (List<Balance>) -> List<Balance> {

    override fun invoke(balances: List<Balance>): List<Balance> {
        // The cast is deferred to invoke, so a value that is not an AuthBalanceChanged throws
        // ClassCastException only when the mapper runs.
        val change = authChange as AuthBalanceChanged
        val index = balances.indexOfFirst { it.id == change.balanceId }
        // Example: with ids [4, 7] and a change for id 7 with amount 50, index 1 becomes a copy
        // with amount 50. An unknown id returns the input list itself.
        return if (index != -1) {
            ListUtils.replaceAt(balances[index].copy(amount = change.amount), index, balances)
        } else {
            balances
        }
    }

}
