package app.reflect.descriptors

import app.reflect.resolve.ResolverContext
import app.reflect.structure.JavaTypeParameterBounds

/**
 * The type parameter [typeParameter] of [owner], the [index]-th of the owner's (counting those
 * of the declarations around it), resolved in [context].
 */
class LazyTypeParameter(
    val context: ResolverContext,
    val typeParameter: JavaTypeParameterBounds,
    val index: Int,
    val owner: DeclarationOwner
)
