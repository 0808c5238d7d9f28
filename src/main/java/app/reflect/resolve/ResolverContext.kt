package app.reflect.resolve

import app.reflect.lazy.LazyValue

/**
 * What type parameters are resolved with: the shared [components], the [resolver] of the type
 * parameters in scope, the default type qualifiers ([lazyQualifiers], read when first needed) and
 * the [annotations] of the declarations around.
 */
class ResolverContext(
    val components: resolve.ResolverContext.Components,
    val resolver: TypeParameterResolver?,
    val lazyQualifiers: LazyValue<*>,
    val annotations: List<Any?> = emptyList()
)
