/*
 * Pairs a mapper with unrelated static helpers. apply ignores the InstrumentTypeList it is given,
 * reads assets grouped by type from the default repository's DAO and passes that map twice to
 * F0_2.a. The companion helpers measure a layout child into a list, build strings from parts, and
 * format text with a null check.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.F0_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.dispatch.AssetRepository
import instruments.InstrumentTypeList
import mappers.Mapper
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

/**
 * Маппер для чтения из бд инструментов по типам
 */
class b_2 : Mapper<InstrumentTypeList, Any> {

    override fun apply(types: InstrumentTypeList): Any {
        val assets = AssetRepository.DEFAULT.assetDao.getAssetsByTypeMap()
        return F0_2.a(assets, assets)
    }

    companion object {
        /**
         * Измеряет элемент, добавляет результат в [placeables] и возвращает сумму [total] и [size]
         */
        @JvmStatic
        fun measureInto(measurable: Measurable, constraints: Long, placeables: ArrayList<Placeable>, total: Int, size: Int): Int {
            // The raw Long is wrapped as Constraints. The returned sum does not depend on the
            // measured Placeable: total 40 and size 12 give 52.
            placeables.add(measurable.measure(Constraints(constraints)))
            return total + size
        }

        @JvmStatic
        fun concat(capacity: Int, number: Int, prefix: String, suffix: String): String {
            // capacity only presizes the builder. For example, prefix "id", number 7 and suffix
            // ";" give "id7;".
            return StringBuilder(capacity).append(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun appendIdentifier(prefix: String, identifier: ASN1ObjectIdentifier): String {
            return StringBuilder(prefix).append(identifier).toString()
        }

        /**
         * Форматирует строку первыми [count] аргументами, [message] используется при проверке результата
         */
        @JvmStatic
        fun formatChecked(args: Array<Any?>, count: Int, format: String, message: String): String {
            // copyOf truncates args to count, or pads them with nulls when count is larger. For
            // example, 2 args with count 3 pass a trailing null to the format.
            val result = String.format(format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }
    }
}
