package flags

/** A set of state bits; [has] tells whether every bit of a flag is set. */
class StateFlags(val bits: Int) {
    fun has(flag: Int): Boolean = bits and flag == flag
}
