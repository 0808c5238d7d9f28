package visibility

/**
 * Visibility of a Java class or member, as its modifiers give it.
 */
data class Visibility(val name: String) {
    override fun toString(): String = name
}
