/*
 * One Function1 class serves four unrelated callbacks, choosing the behaviour by caseIndex and
 * casting target and argument to the types each case expects. Case 0 turns an error into a
 * one-item list holding the default expiration. Cases 1 and 2 copy a non-null value into a text
 * view or a toggle. Every other index lowers a pending price by one pip.
 */
package app.blitz

import android.widget.TextView
import bindings.ToggleBinding
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.instrument.expirations.blitz.BlitzExpirationViewModel
import io.reactivex.processors.BehaviorProcessor
import kotlin.collections.listOf
import kotlin.math.pow

/**
 * If caseIndex is paired with the wrong target or argument type, the cast in that branch throws
 * ClassCastException.
 */
class DispatchingFunction1(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The error's content is not used. The cast only enforces the argument type.
                p1 as Throwable
                val viewModel = target as BlitzExpirationViewModel
                listOf(viewModel.defaultExpiration())
            }
            1 -> {
                // A null value leaves the current text untouched, and the same holds for the
                // toggle below.
                if (p1 != null) (target as TextView).text = p1 as CharSequence
                Unit
            }
            2 -> {
                if (p1 != null) (target as ToggleBinding).toggle.isChecked = p1 as Boolean
                Unit
            }
            else -> {
                val asset = p1 as MarginAsset
                // One pip is 10 raised to minus pipsScale, so a pipsScale of 3 gives 0.001.
                val unit = 10.0.pow(-asset.pipsScale.toDouble())
                val viewModel = target as PendingPriceViewModel
                val price: BehaviorProcessor<Double> = viewModel.price
                val lastStep = price.value
                // With no price emitted yet, nothing is published and the change tracker is not
                // notified.
                if (lastStep != null) {
                    // With price 1.2345 and pipsScale 4, both the raw and the formatted processors
                    // receive 1.2344, formatted at the asset's precision.
                    price.onNext(lastStep - unit)
                    viewModel.formattedPrice.onNext(
                        AmountFormatter.formatAmount(
                            lastStep - unit,
                            asset.precision,
                            null,
                            true,
                            false,
                            false,
                            null,
                            null,
                            1014
                        )
                    )
                    // The tracker is notified only after both new values have been emitted.
                    viewModel.changeTracker.onChanged()
                }
                Unit
            }
        }
    }
}
