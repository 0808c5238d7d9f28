package invest

import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelStateHolder

/**
 * The use cases of an invest deal on the right panel: the deal's animation ([dealState]) and the
 * state the panel shows ([rightPanel]).
 */
class InvestUseCases(
    val dealState: DealStateUseCase,
    val rightPanel: InvestRightPanelStateHolder,
)
