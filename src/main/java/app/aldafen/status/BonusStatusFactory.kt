package app.aldafen.status

import app.aldafen.indicator.AldaFenIndicatorHintViewModelProvider

/** The deposit bonus component's factory of the indicator hint's view model. */
interface BonusStatusFactory : AldaFenIndicatorHintViewModelProvider
