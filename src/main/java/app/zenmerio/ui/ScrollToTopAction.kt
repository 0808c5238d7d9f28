/*
 * Ignores the current and previous lists and scrolls the search list to position 0.
 */
package app.zenmerio.ui

import app.bindings.IndicatorsSearchBinding

class ScrollToTopAction(val binding: IndicatorsSearchBinding) : Function2<List<Any>, List<Any>, Unit> {

    override fun invoke(current: List<Any>, prev: List<Any>) {
        binding.list.scrollToPosition(0)
    }
}
