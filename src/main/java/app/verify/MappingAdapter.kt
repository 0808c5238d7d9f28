/*
 * Adapts a function to Mapper and casts its result by typeIndex: 0 to VerifyDetailState, 1 to
 * BigDecimal, otherwise to Double.
 */
package app.verify

import app.mapping.Mapper
import com.quavenor.bririlix.details.VerifyDetailViewModel
import java.math.BigDecimal

class MappingAdapter(
    val mapper: (Any?) -> Any?,
    val typeIndex: Int
) : Mapper<Any, Any?> {

    override fun apply(p0: Any): Any? = when (typeIndex) {
        0 -> mapper(p0) as VerifyDetailViewModel.VerifyDetailState?
        1 -> mapper(p0) as BigDecimal?
        else -> mapper(p0) as Double?
    }
}
