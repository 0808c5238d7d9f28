/*
 * Combines two callbacks. Kind 0 changes the cached expiration of the instrument with the given
 * UUID, using the given strike selection mode, and returns Unit. Any other kind recalculates the
 * input's BigDecimal through the margin calculator and keeps the input's Currency in the returned
 * pair.
 */
package app.callbacks4

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.margin.calculations.MarginCalculation
import java.math.BigDecimal
import java.util.UUID

class MarginCalcFunction(
  private val target: Any,
  private val value: Any,
  private val kind: Int,
  private val extra: Any
) : (Any) -> Any? {
  override fun invoke(input: Any): Any? = when (kind) {
    0 -> {
      input as StrikeOptionManager.InstrumentCache
      input.changeExpiration(target as UUID, value as TradingExpiration, extra as StrikeSelectionMode)
      Unit
    }
    else -> {
      input as Pair<BigDecimal, Currency>
      target as MarginCalculation
      val amount = (value as BigDecimal).toDouble()
      val leverage = (extra as BigDecimal).toDouble()
      // The amount, leverage and input are all turned into doubles, and the leverage is first
      // scaled by leverageFactor for the instrument type. The result goes back to BigDecimal
      // through its string form, so its digits are the double's printed value.
      val value = BigDecimal(target.calculator.calculate(amount, target.calculator.leverageFactor(target.instrumentType, leverage), input.first.toDouble()).toString())
      Pair<BigDecimal, Currency>(value, input.second)
    }
  }
}
