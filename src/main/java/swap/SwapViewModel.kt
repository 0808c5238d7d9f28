package swap

import viewmodel.BaseViewModel

/** The swap (overnight fee) block of an asset's conditions; its figures come from [swapRepository]. */
class SwapViewModel(val swapRepository: SwapRepository) : BaseViewModel()
