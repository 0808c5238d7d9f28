/*
 * Turns a single value into one of five unrelated actions on the captured target. It can set a
 * TextView's text from a resource id, toggle a trial dialog's progress, pair a currency with a
 * map, resolve a Java type parameter to a lazy descriptor, or gather the functions a lazy Java
 * scope holds for a name. The id fixed at construction picks the branch on every call, and both
 * target and value must have the types that branch casts to, or a ClassCastException is thrown.
 * Branches that only cause effects return Unit; the others return the computed value, or null when
 * no index is found.
 */
package app.cardverification

import android.widget.TextView
import app.comparators.ComparatorHelper
import app.reflect.descriptors.DescriptorSelector
import app.reflect.descriptors.LazyTypeParameter
import app.reflect.lazy.LazyValue
import app.reflect.names.Name
import app.reflect.resolve.ResolverContext
import app.reflect.resolve.ResolverUtils
import app.reflect.resolve.TypeParameterResolver
import app.reflect.structure.JavaTypeParameterBounds
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull

/**
 * Runs one of several callbacks on [target], chosen by [id].
 */
class CardVerificationResultMapper(val target: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val captured = target
        when (id) {
            0 -> {
                // A null value leaves the text unchanged rather than failing.
                if (value != null) {
                    (captured as TextView).setText((value as Number).toInt())
                }
                return Unit
            }
            1 -> {
                if (value != null) {
                    (captured as TrialRegistrationDialog).showProgress(value as Boolean)
                }
                return Unit
            }
            2 -> {
                // Keeps only the pairs and pairs them with the currency
                val values = value as Array<*>
                // When two pairs share a key, toMap keeps the later one.
                val pairs = values.filterIsInstance<Pair<*, *>>().toMap()
                return Pair(captured as Currency, pairs)
            }
            3 -> {
                val typeParameter = value as JavaTypeParameterBounds
                val resolver = captured as TypeParameterResolver
                // A type parameter not in the resolver's index map yields null instead of a
                // descriptor.
                val index = resolver.typeParameterIndices[typeParameter] as Int?
                return if (index != null) {
                    val context = resolver.context
                    val childContext = ResolverContext(
                        context.components,
                        resolver,
                        context.lazyQualifiers as LazyValue<*>
                    )
                    val owner = resolver.containingDeclaration
                    // The position is the resolver's offset plus the local index, so an offset of
                    // 2 and an index of 1 give 3.
                    LazyTypeParameter(
                        ResolverUtils.withAnnotations(childContext, owner.annotations),
                        typeParameter,
                        resolver.indexOffset + index,
                        owner
                    )
                } else {
                    null
                }
            }
            else -> {
                val name = value as Name
                val scope = captured as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
                // Copying into a LinkedHashSet drops duplicate functions and keeps the order they
                // were loaded in.
                val functions = LinkedHashSet(
                    (scope.f_3 as MemoizedFunctionToNotNull<Any?, Any?>).invoke(name) as Collection<Any?>
                )
                // Groups the functions by signature; groups with more than one entry are reduced
                val bySignature = LinkedHashMap<String, MutableList<Any?>>()
                for (function in functions) {
                    // Functions with equal JVM descriptors, computed here with both flags false,
                    // fall into the same group.
                    val signature = kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmDescriptor(
                        function as kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor,
                        false, false
                    )
                    bySignature.getOrPut(signature) { ArrayList() }.add(function)
                }
                for (group in bySignature.values) {
                    // A group of one needs no choice and stays where it is.
                    if (group.size != 1) {
                        val mostSpecific = ComparatorHelper.selectMostSpecific(group, DescriptorSelector.INSTANCE)
                        // Removing the whole group and adding back only the selected functions
                        // moves those functions to the end of the set's order.
                        functions.removeAll(group)
                        functions.addAll(mostSpecific)
                    }
                }
                scope.m(functions, name)
                val context = scope.b
                // The processed functions come back as a new list, not as the set built above.
                return context.components.functionProcessor.process(context, functions).toList()
            }
        }
    }
}
