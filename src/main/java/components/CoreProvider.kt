package components

/** Gives the app's core component to the screens that read it lazily. */
fun interface CoreProvider {
    fun core(): Any?
}
