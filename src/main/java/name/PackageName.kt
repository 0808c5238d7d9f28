package name

/**
 * Dot-separated qualified name of a package or an annotation class.
 */
data class PackageName(val fqName: String) {
    override fun toString(): String = fqName
}
