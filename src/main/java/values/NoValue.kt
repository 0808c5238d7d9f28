package values

/** The value of a stream that has nothing to give (such as a limit that does not apply). */
class NoValue private constructor() {
    override fun toString(): String = "NoValue"

    companion object {
        /** The one [NoValue]. */
        @JvmField
        val INSTANCE = NoValue()
    }
}
