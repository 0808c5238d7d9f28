package optionsupport

import app.logging.Logger

/** Logs an error of the clock ticks that drive the option storage. */
class TickErrorHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger.e("BinaryOptionManager", "tick error", error as Throwable)
        return Unit
    }
}
