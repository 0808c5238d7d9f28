/*
 * Error fallback that ignores the throwable and always returns TrailingSelectionState.NONE.
 */
package app.functions7

import com.quavenor.instruments.dir.TrailingSelectionState

class NoneOnErrorFunction : Function1<Throwable, TrailingSelectionState> {
    override fun invoke(t: Throwable): TrailingSelectionState {
        return TrailingSelectionState.NONE
    }
}
