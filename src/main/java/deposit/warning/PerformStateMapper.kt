/*
 * Combines five untyped stream values into a PerformButtonState. t1 is the can-perform flag, t2
 * the processing flag, t3 the optional limit, t4 the nullable cashbox item and t5 the nullable
 * message. The casts rely on exactly this argument order.
 */
package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import functions.QuintFunction

internal class PerformStateMapper(
    private val viewModel: DepositPerformDarkViewModel,
) : QuintFunction<Any?, Any?, Any?, Any?, Any?, Any> {

    override fun invoke(
        t1: Any?,
        t2: Any?,
        t3: Any?,
        t4: Any?,
        t5: Any?,
    ): Any {
        val message = t5 as String?
        val item = t4 as CashboxItem?
        val limit = t3 as Optional<*>
        val processing = t2 as Boolean
        val canPerform = t1 as Boolean
        return if (processing) {
            // While processing, a fixed state is returned, and the message, limit and item are
            // ignored.
            PerformButtonState(null, true, false, true, false)
        } else {
            val isRedirect = (item as? PaymentMethod)?.isRedirect == true
            // A present limit makes the second and third arguments false whatever canPerform is;
            // the last argument is true only for a PaymentMethod flagged as redirect.
            PerformButtonState(message, !limit.isPresent(), canPerform && !limit.isPresent(), false, isRedirect)
        }
    }
}
