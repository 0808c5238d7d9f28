package transforms

import com.quavenor.zenmerio.model.indicator.ChartIndicator

/**
 * Maps a chart's indicator to a value of it; [kind] picks which. Kind 11 (and any other): the
 * indicator's meta, what the indicator is.
 */
class IndicatorTransform(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> (value as ChartIndicator).meta
        else -> (value as ChartIndicator).meta
    }
}
