package adapters

/**
 * Turns the time from which a new code may be requested (epoch milliseconds, as the resend result
 * stores it; 0 when none was stored) into the milliseconds left until then, on each tick of the
 * e-mail confirmation model's clock ([target]): first-commit [app.functions3.DispatchFunction] of
 * this [kind] (2) does it.
 */
class RequestTimeSwitch(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = app.functions3.DispatchFunction(target, kind).invoke(value)
}
