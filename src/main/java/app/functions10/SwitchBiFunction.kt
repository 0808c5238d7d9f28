/*
 * Turns two inputs into one result, and the case to run is fixed by caseIndex when the object is
 * built. Cases 0 and 1 pass a state and an event to a StateReducerFunction target and cast the
 * result back to the same state type. Case 2 passes both inputs to a ListReducerFunction. Any
 * other index sorts a custodial history list, formats each entry in the given currency and posts
 * the formatted total to the view model. If target or an input does not have the type its case
 * expects, the cast throws ClassCastException.
 */
package app.functions10

import com.quavenor.bottomsheet.custodial.CustodialHistoryViewModel
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.custodial.CustordialHistory
import com.quavenor.core.util.AmountFormatter
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.promocode.data.PromocodeInputState
import custodial.CustodialHistoryComparator
import custodial.CustodialHistoryState
import lists.ListReducerFunction

class SwitchBiFunction(private val target: Any, private val caseIndex: Int) : io.reactivex.functions.BiFunction<Any, Any, Any> {

    override fun apply(first: Any, second: Any): Any {
        return when (caseIndex) {
            0 -> (target as StateReducerFunction).invoke(first as PromocodeInputState, second) as PromocodeInputState
            1 -> (target as StateReducerFunction).invoke(first as OptionOpenListState, second) as OptionOpenListState
            // Only the outer List type is checked here; the element type is not checked.
            2 -> (target as ListReducerFunction).invoke(first, second) as List<*>
            else -> {
                val history = first as CustordialHistory.List
                val currency = second as Currency
                // The copy lets the sort run without reordering the history list that was passed
                // in.
                val sorted = history.toMutableList()
                // A list of zero or one entries is already in order, so the comparator is not run.
                if (sorted.size > 1) {
                    sorted.sortWith(CustodialHistoryComparator())
                }
                val model = target as CustodialHistoryViewModel
                val items = ArrayList<CustodialHistoryState>(sorted.size)
                // Amounts are shown with the opposite sign and summed into the total
                var total = 0.0
                for (item in sorted) {
                    // For entries of 25.0 and -10.0, the rows show -25.0 and 10.0 and the total
                    // becomes -15.0.
                    val amount = -item.amount()
                    val date = model.dateFormat.format(item.time())
                    val formattedAmount = AmountFormatter.formatAmount(amount, currency, false, true, 2)
                    items.add(CustodialHistoryState(date, formattedAmount))
                    total += amount
                }
                // The total is posted only after the loop and is formatted with the same arguments
                // as the rows, so it matches the rows that are returned.
                model.totalAmount.postValue(AmountFormatter.formatAmount(total, currency, false, true, 2))
                items
            }
        }
    }
}
