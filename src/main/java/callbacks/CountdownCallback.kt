package callbacks

import app.callbacks4.ReactiveMappingDispatchFunction

/**
 * Shows the milliseconds left before a new code may be requested as "mm:ss" in the e-mail
 * confirmation screen's text ([target] is its view model): first-commit
 * [ReactiveMappingDispatchFunction] kind 3 does it. For example 125000 becomes "02:05". The
 * [kind] only named the call site.
 */
class CountdownCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = ReactiveMappingDispatchFunction(target, 3).invoke(value)
}
