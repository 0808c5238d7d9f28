package app.aldafen.indicator

/** Makes the view model of the deposit bonus's indicator hint, as the deposit bonus view model factory asks for it. */
interface AldaFenIndicatorHintViewModelProvider : dagger.internal.Provider<AldaFenIndicatorHintViewModel>
