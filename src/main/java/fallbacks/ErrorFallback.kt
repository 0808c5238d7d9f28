package fallbacks

import com.quavenor.core.ui.widget.ButtonState
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import io.reactivex.functions.Function

/**
 * The value a stream ends with instead of its error, by [kind]: 8 no helper text
 * ([AmountLimitHelperText.EMPTY]); 14 the hidden button ([ButtonState.INVISIBLE]) of [target], a
 * deposit button whose balance could not be read.
 */
class ErrorFallback<T : Any>(private val target: Any?, private val kind: Int) : Function<Throwable, T> {

    constructor(kind: Int) : this(null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun apply(error: Throwable): T = when (kind) {
        8 -> AmountLimitHelperText.EMPTY
        14 -> ButtonState.INVISIBLE
        else -> throw IllegalArgumentException("unknown fallback kind $kind")
    } as T
}
