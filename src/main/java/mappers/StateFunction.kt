package mappers

import com.quavenor.portfolio.list.OpenListState
import conversions.ConversionLambda
import transforms.TransformLambda

/**
 * A test or function bound to a [state], chosen by [kind]:
 * 4: whether the rows given differ from the portfolio list state's items (unchanged rows are
 * dropped).
 */
class StateFunction(@JvmField val state: Any?, @JvmField val kind: Int) : TransformLambda, ConversionLambda {
    override fun invoke(input: Any?): Any? = when (kind) {
        4 -> input != (state as OpenListState).items
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
