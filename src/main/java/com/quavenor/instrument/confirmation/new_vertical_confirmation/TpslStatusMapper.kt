package com.quavenor.instrument.confirmation.new_vertical_confirmation

import com.quavenor.core.microservices.trading.response.position.TPSLKind
import java.util.Locale

/** The values that the take profit / stop loss analytics events carry. */
object TpslStatusMapper {
    /** A block switched on is "on", off "off". */
    @JvmStatic
    fun statusName(enabled: Boolean): String = if (enabled) "on" else "off"

    /** A level kind by its name in lower case, such as "price" or "pips". */
    @JvmStatic
    fun typeName(type: TPSLKind): String = type.name.lowercase(Locale.US)
}
