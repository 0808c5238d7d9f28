/*
 * Applies an updater function to the current state and returns the new state. Kind 0 handles
 * PromocodeInputState and any other kind handles OptionOpenListState; mismatched arguments throw
 * ClassCastException.
 */
package app.functions10

import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.promocode.data.PromocodeInputState

class PromocodeInputReducer(
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(stateProvider: Any?, updater: Any?): Any? {
        return when(kind) {
            0 -> {
                stateProvider as PromocodeInputState
                updater as (PromocodeInputState) -> PromocodeInputState
                updater.invoke(stateProvider)
            }
            else -> {
                stateProvider as OptionOpenListState
                updater as (OptionOpenListState) -> OptionOpenListState
                updater.invoke(stateProvider)
            }
        }
    }
}
