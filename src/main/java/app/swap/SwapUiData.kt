package app.swap

/** The swap of an asset as the dispatch callbacks pass it on: its [primary] and [secondary] side, each null when unset. */
interface SwapUiData {
    val primary: Any?
    val secondary: Any?
}
