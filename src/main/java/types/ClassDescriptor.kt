package types

/**
 * Qualified name of the class that declares a named member.
 */
data class ClassDescriptor(val fqName: String) {
    override fun toString(): String = fqName
}
