package app.tpslinput

import com.quavenor.tpsl.TpslValues
import java.math.BigDecimal

/** Writes a take-profit or stop-loss level as its input shows it: the plain number, or nothing when unset. */
class TpslFormatter {
    fun format(values: TpslValues?): String =
        values?.let { BigDecimal.valueOf(it.value).stripTrailingZeros().toPlainString() } ?: ""
}
