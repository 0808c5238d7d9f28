package app.callbacks3

/**
 * The side (take profit or stop loss) of a TP/SL block of the deal confirmation, as the block's
 * component gives it; the block's focus listeners hand it on when they redraw the block's field.
 */
interface ConfirmationInput
