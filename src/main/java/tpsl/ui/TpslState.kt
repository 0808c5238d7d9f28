package tpsl.ui

/**
 * The take profit and stop loss of a position as its panels show them: the [title] and [subtitle]
 * of the tpsl block and the [description] under them.
 */
interface TpslState {
    val title: CharSequence?
    val subtitle: CharSequence?
    val description: CharSequence?
}
