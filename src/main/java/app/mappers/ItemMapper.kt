package app.mappers

/**
 * A predicate over mapped items; [kind] picks the test. Kind 12: keeps the positions' keys that
 * are set (the rollover offer of functions11.SwitchFunction1 is built only from positions with a key).
 */
class ItemMapper(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        12 -> value != null
        else -> true
    }
}
