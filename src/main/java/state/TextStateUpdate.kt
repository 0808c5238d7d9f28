package state

/**
 * A text update of a panel of a deal's details: its two lines ([primaryText], [secondaryText]) and
 * whether the control it belongs to may be used ([enabled]).
 */
interface TextStateUpdate {
    val primaryText: CharSequence
    val secondaryText: CharSequence
    val enabled: Boolean
}
