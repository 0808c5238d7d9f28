package app.callbacks9

import swap.SwapViewModel

/** The asset conditions screen, as the dispatch callbacks of this package reach it. */
interface ContextLifecycleHandler {
    /** The model of the swap block of the screen. */
    val swapViewModel: SwapViewModel
}
