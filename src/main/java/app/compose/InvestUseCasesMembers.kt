package app.compose

import com.quavenor.instrument.invest.usecase.DealStateUseCase
import invest.InvestUseCases
import invest.deal.RightPanelStateHolder

/** The deal animation state of the invest deal use cases (the validator's store). */
internal val InvestUseCases.dealState: DealStateUseCase
    get() = dealStateUseCase

/** The right panel's state holder of the invest deal use cases. */
internal val InvestUseCases.rightPanel: RightPanelStateHolder
    get() = stateUseCase
