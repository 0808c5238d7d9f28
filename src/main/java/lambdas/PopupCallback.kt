package lambdas

/**
 * What a screen does with the result of a popup it showed; [kind] names the screen, [first] and
 * [second] are what that screen's case needs. The operation history's popup (13) only has its
 * result consumed: the observer that calls this has already stopped observing.
 */
class PopupCallback @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any? = null,
    @JvmField val second: Any? = null,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = Unit
}
