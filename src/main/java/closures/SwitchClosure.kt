package closures

/**
 * A mapping that gives back what it holds, chosen by [kind]. Kind 6 (the one built) answers each
 * value it is given (a chart tab looked for and not found) with the held [value], the id of what is
 * to be shown instead.
 */
class SwitchClosure(@JvmField val value: String, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = value
}
