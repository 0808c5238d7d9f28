package state

/** A view model whose screen state is a [ViewState]. */
interface StateViewModel
