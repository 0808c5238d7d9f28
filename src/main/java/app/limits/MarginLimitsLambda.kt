package app.limits

import app.margin.MarginUseCase
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import k9.MarginLimits
import java.text.NumberFormat

/**
 * Writes the limits of a margin deal's quantity on [asset] (kind 1): the smallest and the largest
 * quantity, with [format] (plainly when null); no largest one is written as empty.
 */
class MarginLimitsLambda(
    val useCase: MarginUseCase,
    val format: NumberFormat?,
    val asset: MarginAsset,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(limits: Any?): Any? {
        limits as MarginLimits
        val write = { value: Double -> format?.format(value) ?: value.toString() }
        val max = limits.amount.max
        return write(limits.amount.min) to (if (max == Double.MAX_VALUE) "" else write(max))
    }
}
