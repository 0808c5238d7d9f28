package fallbacks

import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import io.reactivex.functions.Function

/**
 * The value a stream ends with instead of its error, by [kind]: 8 no helper text
 * ([AmountLimitHelperText.EMPTY]).
 */
class ErrorFallback(private val kind: Int) : Function<Throwable, AmountLimitHelperText> {
    override fun apply(error: Throwable): AmountLimitHelperText = when (kind) {
        8 -> AmountLimitHelperText.EMPTY
        else -> throw IllegalArgumentException("unknown fallback kind $kind")
    }
}
