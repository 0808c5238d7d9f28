package text

/** Builds texts from parts. */
object Texts {

    /** The parts one after another, each as its text ("0.5", " ", "BTC" give "0.5 BTC"). */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
