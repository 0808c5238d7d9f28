/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 fills a qualifiers
 * builder from the owner and target strings. Any other kind calls a three-argument function with
 * the sheet, a dialog button id and a view's top coordinate.
 */
package app.functions5

import app.binding.ItemBinding
import app.lambda.ViewUtils
import com.quavenor.R
import com.quavenor.portfolio.swap.history.SwapHistoryBottomSheet

class QualifierOrSwapAction(val kind: Int, val owner: Any?, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // Owner becomes a parameter marked NULLABLE, and target becomes the return marked
                // NOT_PLATFORM and NOT_NULLABLE.
                val builder = param as SaveCallback.TypeBuilderScope.QualifiersBuilder
                builder.parameter(owner as String, QualifierConstants.NULLABLE)
                builder.returns(target as String, QualifierConstants.NOT_PLATFORM, QualifierConstants.NOT_NULLABLE)
            }
            else -> {
                // A null argument makes this branch do nothing; otherwise a wrong type in any of
                // the three casts throws ClassCastException.
                if (param != null) {
                    val invoker = param as Function3<Any?, Any?, Any?, Any?>
                    val sheet = owner as SwapHistoryBottomSheet
                    val binding = target as ItemBinding
                    val position = ViewUtils.getViewRect(binding.swapScheduleInfoBtn)
                    invoker.invoke(sheet, R.id.dialogCancelPendingOrderButton, position.top)
                }
            }
        }
    }
}
