package app.callbacks2

/**
 * A step of the deposit bonus choice, chosen by [kind], with the [first] and [second] values it
 * was made with. Kind 2 (the one built): the presets offered for the currency [second] write the
 * bonus text of the view model [first], as [TertiaryLambdaSwitch] role 2 does.
 */
class PairedFunction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = TertiaryLambdaSwitch(kind, first, second).invoke(p1)
}
