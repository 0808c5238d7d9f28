package app.filters

import app.asset.display.InstrumentDataProvider
import app.logging.Logger2

/**
 * Logs an error of a stream that observes [instrumentTypes] under the instrument data's tag;
 * [kind] only tags the call site (1: the expirations stream).
 */
class ErrorReporter(@JvmField val instrumentTypes: List<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger2.errorWithTag(
            InstrumentDataProvider.tag,
            "Failed during observing expirations: $instrumentTypes",
            error as Throwable
        )
        return Unit
    }
}
