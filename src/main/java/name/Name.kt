package name

/**
 * Simple, unqualified name of a Java element (class, member, parameter or enum entry).
 */
data class Name(val identifier: String) {
    override fun toString(): String = identifier
}
