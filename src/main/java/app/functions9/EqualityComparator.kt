/*
 * Provides several two-argument functions, with kind choosing both the argument types and the
 * result. Kinds 0 and else compare two snapshots and return a Boolean. Kind 1 checks a flag
 * store's id against a Long, and kind 2 builds a new currency list.
 */
package app.functions9

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.billing.response.deposit.CurrencyDataList
import com.quavenor.deposit.DepositFlagStore
import com.quavenor.portfolio.details.streams.OpenDetailsStreams.PositionAssetCurrency

class EqualityComparator(
  val kind: Int

): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when(this.kind){
            0->{
                val before = p1 as PositionAssetCurrency
                val after = p2 as PositionAssetCurrency
                // The result is true when both positions are closed or both are open, so only a
                // change in closed state makes the two snapshots differ.
                return before.position.isClosed() == after.position.isClosed()
            }
            1->{
                val id = p1 as Long
                val flagStore = p2 as DepositFlagStore
                // Compares the flag store's own id with the Long passed first.
                return flagStore.id == id
            }
            2->{
                val currencyData = p1 as BalanceData
                val currency = p2 as CurrencyDataList
                // drop the currency of the real balance
                return CurrencyDataList(currency.currencies.filter { item ->
                    item.name != currencyData.currency.name })
            }
            else->{
                // Every kind other than 0, 1 and 2 lands here, so a kind paired with the wrong
                // argument types fails with ClassCastException rather than falling through.
                val before =  p1 as AvailableBalanceData
                val after = p2 as AvailableBalanceData
                return before.availableAmount == after.availableAmount

            }
        }

    }
}
