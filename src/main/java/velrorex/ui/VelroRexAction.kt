package velrorex.ui

/**
 * The link action of the trading-mode preview ([VelroRexComposables2]): the preview has no screen
 * to open, so a tap on the link does nothing, as its mode callback ignores the mode picked.
 */
class VelroRexAction : () -> Unit {
    override fun invoke() = Unit
}
