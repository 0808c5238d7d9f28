package optionsupport

import app.quavenor.functions.DispatchFunction

/**
 * Told of each clock tick (the time now, in ms) by the binary option storage [storage]: kind 0
 * moves the options past expirations whose deadline has gone by (the storage's tick check,
 * [DispatchFunction] kind 0).
 */
class TickListener(@JvmField val storage: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(now: Any?): Any? = DispatchFunction(storage, 0).invoke(now as Long)
}
