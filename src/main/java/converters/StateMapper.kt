package converters

import app.functional.SwitchLambda

/**
 * A stream factory bound to [target]; [kind] picks the mapping. Kind 5: [target] is a
 * cash-out amount state and each item a currency state; the item becomes the bonus presets'
 * stream of that currency, as app.functional.SwitchLambda's kind 5 makes it.
 */
class StateMapper(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> SwitchLambda(target, 5).invoke(requireNotNull(p1) { "No currency state" })
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
