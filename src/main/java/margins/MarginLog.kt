package margins

/** The log tag of the margin trading screens. */
object MarginLog {
    const val TAG = "Margin"
}
