package app.functions8

import app.actions2.MixedMappingFunction
import com.quavenor.core.tabs.TabInfo

/**
 * The mapping chosen by its case under the name the asset pricing and the chart tabs use. The
 * three-value form is [MixedMappingFunction] (its case 2 gives, for a currency, the deal limit of
 * the asset in that currency with the currency); the two-value form of kind 5 pairs each instrument
 * event of a chart tab with that tab.
 */
class ActionFunction private constructor(private val mapping: (Any?) -> Any?) : (Any?) -> Any? {

    constructor(caseIndex: Int, first: Any?, second: Any?) : this(MixedMappingFunction(caseIndex, first, second))

    constructor(tab: Any?, kind: Int) : this({ event -> Pair(tab as TabInfo, event) })

    override fun invoke(p1: Any?): Any? = mapping(p1)
}
