package app.margin

import com.quavenor.margin.calculations.MarginCalculations
import java.math.BigDecimal

/**
 * The quantity (in lots) that [amount] units of the underlying make: the amount divided by the lot
 * size of this kind of instrument. For example 2500 units of a forex pair with lots of 1000
 * give 2.5.
 */
fun MarginCalculations.calculateQuantityByAmount(amount: BigDecimal): Double = amount.toDouble() / lotSize()
