/*
 * One observer class serves several screens. The constructor takes a target object and a handler
 * code, and invoke casts both the target and the value to the types that code expects before
 * pushing the value into the target. Codes other than 0 ignore null values and leave the view as
 * it was.
 */
package app.callbacks5

import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

import info.InfoPanel
import layout.MarginForexConfirmationBinding
import state.LabelState

// Shared observer; "HandleType" selects which of the four handlers runs.
class DetailsLiveDataHandler(val argHere: Any?, val HandleType: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = argHere
        return when (HandleType) {
            0 -> {
                val action = p1 as ScreenAction
                (target as PortfolioDetailsViewModel).screenActions.postValue(action)
                Unit
            }
            1 -> {
                if (p1 != null) {
                    val list = p1 as List<*>
                    val adapter = target as IndicatorsAdapter
                    adapter.submitItems(list, null)
                }
                Unit
            }
            2 -> {
                if (p1 != null) {
                    val state = p1 as LabelState
                    (target as InfoPanel).binding.label.text = state.label
                }
                Unit
            }
            else -> {
                if (p1 != null) {
                    val change = p1 as MarginForexConfirmationViewModel.ChangeInfo
                    val binding = target as MarginForexConfirmationBinding
                    binding.header.change.text = change.text
                    binding.header.change.setTextColor(change.style.color(2131101635))
                }
                Unit
            }
        }
    }
}
