package app.zenmerio.lambdas

import com.quavenor.core.ui.widget.ButtonState
import io.reactivex.functions.Function

/** Ends a button's stream on an error with the state that [fallback] gives for it; [kind] only named the caller's case. */
class ErrorMapper(val fallback: Function<Throwable, ButtonState>, val kind: Int) : Function<Throwable, ButtonState> {
    override fun apply(error: Throwable): ButtonState = fallback.apply(error)
}
