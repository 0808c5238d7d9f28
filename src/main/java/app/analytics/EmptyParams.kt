package app.analytics

/** The parameters of an analytics event that carries none. */
object EmptyParams {
    override fun toString(): String = ""
}
