package depositbutton

/**
 * The deposit button of the dark perform screen: whether it shows, can be pressed and shows its
 * progress in place of its [text], and whether it bears the icon of a payment made on the
 * provider's own page.
 */
data class ButtonState(
    val visible: Boolean,
    val enabled: Boolean,
    val loading: Boolean,
    val text: String,
    val externalIconVisible: Boolean,
)
