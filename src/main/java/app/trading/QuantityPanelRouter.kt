package app.trading

/** Opens the quantity panel of a deal; its log tag. */
class QuantityPanelRouter {
    companion object {
        const val TAG = "QuantityPanelRouter"
    }
}
