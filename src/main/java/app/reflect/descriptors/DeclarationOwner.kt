package app.reflect.descriptors

/** A declaration that owns type parameters, with the [annotations] it carries. */
interface DeclarationOwner {
    val annotations: List<Any?>
}
