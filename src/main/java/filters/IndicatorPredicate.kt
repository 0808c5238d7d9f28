package filters

import com.quavenor.zenmerio.model.indicator.ChartIndicator

/**
 * A test over a chart's indicators; [kind] picks it. Kind 11 (and any other): keeps the
 * indicators that are shown, not hidden.
 */
class IndicatorPredicate(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        11 -> (value as ChartIndicator).visibility
        else -> (value as ChartIndicator).visibility
    }
}
