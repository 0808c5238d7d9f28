package invest.deal

/** Keeps the state of the deal animation of the invest deal panel: the deal-state use case under the name the validator takes. */
typealias DealAnimationStateStore = com.quavenor.instrument.invest.usecase.DealStateUseCase
