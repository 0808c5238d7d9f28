package investpanel

import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.invest.InvestDelegate
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelState

/**
 * The invest right panel's view on the instrument screen [fragment]: it keeps the panel's [state]
 * that it shows last, and redraws the screen's view with each one.
 */
class InvestRightPanel(val fragment: InstrumentFragment) : InvestDelegate.PanelView {

    var state: InvestRightPanelState? = null
        private set

    override fun bind(state: InvestRightPanelState, animator: DealStateUseCase) {
        this.state = state
        fragment.view?.invalidate()
    }
}
