package app.aldafen.indicator

import viewmodel.BaseViewModel

/** The model of the hint that points at the deposit bonus's indicator on the trade room. */
class AldaFenIndicatorHintViewModel : BaseViewModel()
