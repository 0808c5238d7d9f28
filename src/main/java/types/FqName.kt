package types

/**
 * Fully qualified name of a Java type.
 */
data class FqName(val fqName: String) {
    override fun toString(): String = fqName
}
