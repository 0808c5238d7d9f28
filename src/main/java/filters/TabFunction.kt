package filters

import com.quavenor.instruments.ChartInstrument

/** Tells whether a chart instrument is the one of tab [tabId]; [kind] tags the call site. */
class TabFunction(@JvmField val tabId: String, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as ChartInstrument).tabId == tabId
}
