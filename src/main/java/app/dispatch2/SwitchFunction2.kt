/*
 * Picks a two-argument combiner by caseId: filters that allow everything for a balance, an
 * equality check on two balances' currency names, or a logical AND of two Booleans for any id
 * above 1.
 */
package app.dispatch2

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.tradinghistory.TradingHistoryFilters
import kotlin.collections.first
import kotlin.collections.listOf

class SwitchFunction2(val caseId: Int) : (Any?, Any?) -> Any? {
   override fun invoke(o: Any?, o1: Any?): Any? {
      return when (caseId) {
         0 -> {
            val instrumentFilterItems = o as List<*>
            val balance = o1 as BalanceData
            TradingHistoryFilters.allowAll(balance.balance, instrumentFilterItems.toList())
         }
         1 -> {
            val old = o as BalanceData
            val new = o1 as BalanceData
            old.currency.name == new.currency.name
         }
         else -> (o as Boolean) && (o1 as Boolean)
      }
   }
}
