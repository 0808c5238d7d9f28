/*
 * Single-argument callback dispatched on caseId: it pushes a screen action, submits a list,
 * computes one retry step for a Backoff, or tests a reflection type against target.
 */
package app.callbacks5

import app.adapter.AdapterItemData
import app.logging.Logger2
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction
import io.reactivex.Flowable

class PipelineMapper(val target: Any, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                (target as PortfolioDetailsViewModel).screenActions.setValue(p1 as ScreenAction?)
                Unit
            }
            1 -> {
                // Null lists are skipped, so the adapter keeps its current items.
                if (p1 != null) {
                    (target as AdapterItemData).submitList(p1 as List<Any?>)
                }
                Unit
            }
            2 -> {
                val error = p1 as Throwable
                with(target as Backoff) {
                    // The attempt counter is shared across calls on the same Backoff, so each
                    // error raises it by one.
                    val attempt = attempts.incrementAndGet()
                    Logger2.info(Backoff.TAG, "$tag: Retry, attempt: $attempt", error)
                    // Until stopIf says stop, a timer delays the retry by the strategy's delay
                    // capped at maxInterval. For example, a delay of 8000 with a maxInterval of
                    // 5000 waits 5000 timeUnits. Otherwise the error is re-emitted, which ends
                    // retrying.
                    if (!stopIf.invoke(error, attempt)) {
                        Flowable.timer(strategies.getDelay(attempt).coerceAtMost(maxInterval), timeUnit)
                    } else {
                        Flowable.error<Long>(error)
                    }
                }
            }
            else -> {
                val type: kotlin.reflect.jvm.internal.impl.types.KotlinType = (p1 as kotlin.reflect.jvm.internal.impl.types.UnwrappedType)
                // True only for non-error types whose constructor is declared by a type parameter
                // that does not belong to the target type alias.
                !kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt.isError(type) && type.constructor.declarationDescriptor.let { descriptor ->
                    descriptor is kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor &&
                        descriptor.containingDeclaration != target as kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
                }
            }
        }
    }
}
