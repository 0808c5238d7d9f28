/*
 * Packs three unrelated operations behind one function type, chosen by kind: changing a strike
 * option's expiration type inside a locked instrument cache, computing margin from a pair of
 * numbers, and loading a balance by id. The receiver and argument are cast differently for each
 * kind, so they must hold the types that kind expects.
 */
package app.callbacks4

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.margin.calculations.MarginCalculations
import java.math.BigDecimal
import java.util.UUID
import kotlin.concurrent.read
import kotlin.concurrent.write

public class InstrumentTaskFunction(public val kind: Int, public val receiver: Any?, public val argument: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0 the receiver is the option id, the argument is the target expiration
                // type, and the input is the cache.
                val cache = input as StrikeOptionManager.InstrumentCache
                val id = this.receiver as UUID
                val newExpirationType = this.argument as ExpirationType
                val lock = cache.lock
                val items = cache.instrumentsById
                // Nothing to do when the option already uses the requested expiration type
                lock.read {
                    val option = items[id] as StrikeOption?
                    if (option != null && newExpirationType == ExpirationType.fromValue(option.expiration?.period)) {
                        return Unit
                    }
                }
                lock.write {
                    // The read lock is released before the write block starts, so the option is
                    // looked up again in case it changed or was removed in between; a missing id
                    // changes nothing.
                    val option = items[id] as StrikeOption?
                    if (option != null) {
                        var selectionMode = option.strikeSelectionMode
                        // If expirations are null or no period matches the new type, the index is
                        // -1, which differs from any valid current index and clears the strikes.
                        val expirationIndex = option.expirations?.indexOfFirst { it.period == newExpirationType.value } ?: -1
                        val strikes: List<Strike>
                        val strikeIndex: Int
                        // A different expiration invalidates the loaded strikes and the manual selection
                        if (expirationIndex != option.expirationIndex) {
                            strikes = emptyList()
                            if (selectionMode == StrikeSelectionMode.MANUALLY) {
                                selectionMode = option.defaultStrikeSelectionMode
                            }
                            strikeIndex = -1
                        } else {
                            strikes = option.strikes
                            strikeIndex = option.strikeIndex
                        }
                        // Only these four fields change on the copy, which replaces the cached
                        // entry while the write lock is held.
                        cache.replaceInstrument(
                            id,
                            option.copy(
                                expirationIndex = expirationIndex,
                                strikes = strikes,
                                strikeIndex = strikeIndex,
                                strikeSelectionMode = selectionMode
                            ),
                            0
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val (first, second) = input as Pair<*, *>
                val doubleValue = (first as Number).toDouble()
                // toInt drops any fraction of the second value, so 2.9 becomes 2.
                val intValue = (second as Number).toInt()
                // Building the decimal from the double's string keeps its printed digits, so 0.1
                // stays exactly 0.1; for example, Pair(1.5, 3) passes 1.5 and 3 to
                // calculateMargin.
                val decimal = BigDecimal(doubleValue.toString())
                val decimal1 = BigDecimal.valueOf(intValue.toLong())
                return (this.receiver as MarginCalculations).calculateMargin(this.argument as MarginAsset, decimal, decimal1)
            }
            else -> {
                val data = input as BalanceData
                // Kind 2 passes the balance id from the input and the argument string to the
                // repository and returns its result.
                val id = data.balance.id
                return (this.receiver as BalanceMediatorImpl).balanceRepository.load(id, this.argument as String)
            }
        }
    }
}
