package Cd

/** Which limit a TP/SL block of the deal confirmation edits (take profit or stop loss), and its help text. */
interface TpslDelegate {
    /** The text of the block's help tooltip. */
    val helpTextRes: Int
}
