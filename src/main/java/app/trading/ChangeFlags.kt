package app.trading

/** What changed in an update, as bit flags. */
interface ChangeFlags {
    /** Whether the bit [flag] (such as 32 or 64) is set. */
    fun has(flag: Int): Boolean
}
