/*
 * Restricts requests to invest instruments through the instrument_types parameter.
 */
package invest.history.filter

import com.quavenor.core.data.model.InstrumentType

object InstrumentTypeFilter : HistoryFilter {
    override fun applyTo(params: HashMap<String, Any>) {
        params["instrument_types"] = listOf(InstrumentType.INVEST_INSTRUMENT)
    }
}
