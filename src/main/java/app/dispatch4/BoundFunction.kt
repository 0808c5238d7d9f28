package app.dispatch4

/**
 * A callback of [ActionFunction] with its [target] bound: [kind] picks the case (10: the deletion
 * status of the forget-user data [target] for the balance amount it is given).
 */
class BoundFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = ActionFunction(target, kind).invoke(value)
}
