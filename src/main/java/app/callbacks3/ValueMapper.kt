package app.callbacks3

import com.quavenor.core.LazyString
import com.quavenor.promocode.data.ApplyButtonState
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import io.reactivex.Flowable
import v4.Cashbox

/**
 * A mapping of a stream's value; [kind] picks which.
 * - 4: a result of the promocode input's requests becomes the update of the input's state: a failure
 *   shows its text as an error and lets the code be applied again; any other result is the code
 *   typed being applied.
 * - 17: a cashbox becomes the stream of its cash-out methods.
 */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        4 -> ({ state: PromocodeInputState ->
            if (value is Throwable) {
                state.copy(
                    hasError = true,
                    infoMessage = LazyString.orNull(PromocodeInputUseCaseImpl.ErrorFormatter.format(value)),
                    applyButtonState = ApplyButtonState.ENABLED,
                )
            } else {
                state.copy(hasError = false, infoMessage = null, appliedPromocode = state.input)
            }
        })
        17 -> Flowable.just((value as Cashbox).cashoutMethods)
        else -> value
    }
}
