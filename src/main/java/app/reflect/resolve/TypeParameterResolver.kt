package app.reflect.resolve

import app.reflect.descriptors.DeclarationOwner
import app.reflect.structure.JavaTypeParameterBounds
import app.reflect.structure.JavaTypeParameterOwner

/**
 * Resolves the type parameters that [typeParameterOwner] declares, for [containingDeclaration];
 * their indexes start at [indexOffset] (the type parameters of the declarations around come first).
 */
class TypeParameterResolver(
    val context: ResolverContext,
    val containingDeclaration: DeclarationOwner,
    typeParameterOwner: JavaTypeParameterOwner,
    val indexOffset: Int
) {
    /** Each type parameter of the owner with its index among the owner's own. */
    val typeParameterIndices: Map<JavaTypeParameterBounds, Int> =
        typeParameterOwner.getTypeParameters().withIndex().associate { it.value to it.index }
}
