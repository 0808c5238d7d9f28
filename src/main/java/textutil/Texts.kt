package textutil

/** Builds texts from parts. */
object Texts {

    /** The parts one after another, each as its text ("x", " ", 5 give "x 5"). */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
