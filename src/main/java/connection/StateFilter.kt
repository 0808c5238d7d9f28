package connection

/**
 * Lets through the network states in which the device is online (true), whatever its [kind]: the
 * kind only named the class it stood for.
 */
class StateFilter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = state == true
}
