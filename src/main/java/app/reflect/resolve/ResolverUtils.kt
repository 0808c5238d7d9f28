package app.reflect.resolve

/** Derives resolver contexts. */
object ResolverUtils {

    /** [context] with [annotations] added to the annotations it resolves under; [context] itself when none. */
    @JvmStatic
    fun withAnnotations(context: ResolverContext, annotations: List<Any?>): ResolverContext =
        if (annotations.isEmpty()) context
        else ResolverContext(context.components, context.resolver, context.lazyQualifiers, context.annotations + annotations)
}
