package marginstyle

import com.quavenor.R
import com.quavenor.core.CoreServices

/**
 * How the amount of a margin deal is named: in lots for forex, in units for CFDs and crypto, as a
 * quantity otherwise. [value] is the string resource of the name.
 */
sealed class MarginFormatStyle(@get:JvmName("value") val value: Int) {

    fun getValue(): Int = value

    /** The string resource of the name: the same as [value]. */
    val resId: Int get() = value

    /** The name, as text. */
    fun getLabel(): String = CoreServices.getString(value)

    /** The pattern an amount is formatted with, followed by the name ([getPattern]), as the margin TP/SL dialog's header formats the deal's quantity. */
    fun label(): String = getPattern()

    /** A format pattern that follows an amount with the name in lower case, e.g. "%s lots". */
    fun getPattern(): String = "%s " + getLabel().lowercase()
}

object MarginForexStyle : MarginFormatStyle(R.string.margin_style_lots)

object MarginCfdStyle : MarginFormatStyle(R.string.margin_style_units)

object DefaultMarginStyle : MarginFormatStyle(R.string.margin_style_quantity)
