package naming

/**
 * Name of an annotation argument.
 */
data class Name(val identifier: String) {
    override fun toString(): String = identifier
}
