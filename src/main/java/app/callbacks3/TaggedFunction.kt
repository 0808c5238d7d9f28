package app.callbacks3

import app.reactive.AsyncMaybe
import com.quavenor.core.microservices.regulators.response.IxveLinNotification
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.ixvelin.dialog.IxveLinDialogType
import io.reactivex.internal.operators.maybe.MaybeEmpty

/** Callback whose behaviour is chosen by [type]; [tag] is the value it works with. */
class TaggedFunction(val tag: String, val type: Int) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        when (type) {
            0 -> {
                return (obj as PortfolioProvider).forTag(tag)
            }
            else -> {
                // Every type other than 0 expects a IxveLinNotification. Any other argument
                // throws ClassCastException.
                obj as IxveLinNotification
                if (obj.isEnabled) {
                    if (tag == "pro-benefits") {
                        return AsyncMaybe.just(IxveLinDialogType.PRO_BENEFITS)
                    } else if (tag == "selected-reminder") {
                        return AsyncMaybe.just(IxveLinDialogType.PRO_SELECTED_REMINDER)
                    }
                }
            }
        }
        // Reached when the notification is disabled or the tag is neither known value. Type 0
        // always returns before this line.
        return MaybeEmpty.INSTANCE
    }
}
