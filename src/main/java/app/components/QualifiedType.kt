package app.components

/**
 * A type that a [DependencyContainer] hands out, with the annotation that tells apart several
 * instances of it ([qualifier]; none for the plain type).
 */
data class QualifiedType(val qualifier: Class<out Annotation>?, val type: Class<*>) {
    companion object {
        /** The plain [type], without a qualifier. */
        @JvmStatic
        fun of(type: Class<*>): QualifiedType = QualifiedType(null, type)
    }
}
