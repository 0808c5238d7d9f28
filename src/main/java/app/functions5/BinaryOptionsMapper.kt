/*
 * Single function object whose behavior is fixed by the constructor's kind and applied to each
 * argument: kind 0 adds a parameter qualifier entry, 1 loads orders for a list of ids, 2 sets a
 * layout's visibility, 3 picks the best-matching annotation state for a package name, and any
 * other value wraps the argument in a repository result. The target field holds a different object
 * for each kind, so kind and target must be paired as the matching branch casts them, or invoke
 * throws ClassCastException.
 */
package app.functions5

import androidx.constraintlayout.widget.ConstraintLayout
import app.enhancement.TypeBuilderScope
import app.lambda.ViewUtils
import app.names.PackageName
import app.results.RepositoryResult
import com.quavenor.core.data.repository.binary.BinaryOptionsRepositoryImpl
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt

class BinaryOptionsMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.parameter(target as String, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
                Unit
            }
            1 -> {
                val ids = p1 as List<*>
                val usecase = target as MarginOrdersUseCase
                // Returns whatever loadOrders returns, so the caller gets the repository's result
                // rather than Unit.
                usecase.ordersRepository.loadOrders(ids)
            }
            2 -> {
                // A null argument leaves the view unchanged; the branch still returns Unit.
                if (p1 != null) {
                    val visible = p1 as Boolean
                    val view = target as ConstraintLayout
                    ViewUtils.setVisible(view, visible)
                }
                Unit
            }
            3 -> {
                val ref = p1 as PackageName
                // Reads the private states map by reflection, so a renamed field throws
                // NoSuchFieldException at run time instead of failing to compile.
                val source = (target as NullabilityAnnotationStatesImpl<*>).field("states")
                // Keep the entries whose key is the name itself or its direct parent
                val filtered = LinkedHashMap<Any?, Any?>()
                // For ref a.b.c, keys a.b.c and a.b are kept while a and a.b.d are dropped; a key
                // that is not a PackageName throws on the cast.
                for (entry in (source as Map<*, *>).entries) {
                    val key = entry.key as PackageName
                    if (ref != key) {
                        // The root name has no parent, so for a root ref only an exact key match
                        // survives.
                        val parent = if (!ref.isRoot()) ref.parent() else null
                        if (parent != key) {
                            continue
                        }
                    }
                    filtered[entry.key] = entry.value
                }
                val candidate = if (filtered.isEmpty()) null else filtered
                if (candidate == null) {
                    null
                } else {
                    // Among survivors, the key whose tail against ref has the shortest string
                    // wins, and minByOrNull keeps the first of equal lengths in map order; no
                    // survivors gives null.
                    candidate.entries.minByOrNull {
                        FqNamesUtilKt.tail(it.key as PackageName, ref).asString().length
                    }?.value
                }
            }
            else -> {
                // Any kind above 3 lands here; a null argument throws NullPointerException from
                // the !! before the result is built.
                RepositoryResult(p1!!, target as BinaryOptionsRepositoryImpl)
            }
        }
    }
}

/** Reads the private field [name] of these kotlin-reflect states, as the compiled lambda did. */
private fun NullabilityAnnotationStatesImpl<*>.field(name: String): Any? =
    NullabilityAnnotationStatesImpl::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)
