package app.cardverification

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.name.Name

/*
 * The members of kotlin-reflect's Java member scope that the function lookup of
 * CardVerificationResultMapper reads, under the names the shrunk build gave them. kotlin-reflect
 * keeps them private or protected, so they are read through java.lang.reflect, as the compiled
 * lambda (which lived inside kotlin-reflect) read them directly.
 */

private fun scopeMember(name: String, vararg types: Class<*>) =
    LazyJavaScope::class.java.getDeclaredMethod(name, *types).also { it.isAccessible = true }

/** kotlin-reflect's `declaredFunctions`: the memoized functions that the Java class declares, by name. */
internal val LazyJavaScope.f_3: Any?
    get() = LazyJavaScope::class.java.getDeclaredField("declaredFunctions").also { it.isAccessible = true }.get(this)

/** kotlin-reflect's `c`: the context the scope resolves in. */
internal val LazyJavaScope.b: LazyJavaResolverContext
    get() = scopeMember("getC").invoke(this) as LazyJavaResolverContext

/** kotlin-reflect's `computeNonDeclaredFunctions`: adds the functions named [name] that the class has but doesn't declare. */
internal fun LazyJavaScope.m(result: MutableCollection<*>, name: Name) {
    scopeMember("computeNonDeclaredFunctions", Collection::class.java, Name::class.java).invoke(this, result, name)
}

/** kotlin-reflect's `signatureEnhancement`, as the function lookup calls it. */
internal val JavaResolverComponents.functionProcessor: FunctionProcessor
    get() = FunctionProcessor(this)

/** Enhances the signatures of the functions found, with the nullability the Java annotations give. */
internal class FunctionProcessor(private val components: JavaResolverComponents) {
    @Suppress("UNCHECKED_CAST")
    fun process(context: LazyJavaResolverContext, functions: Collection<*>): Collection<SimpleFunctionDescriptor> =
        components.signatureEnhancement.enhanceSignatures(context, functions as Collection<SimpleFunctionDescriptor>)
}
