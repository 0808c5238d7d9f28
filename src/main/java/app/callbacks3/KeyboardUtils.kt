package app.callbacks3

/**
 * The navigator of the margin TP/SL input screen, as its navigation holder knows it; no member of
 * it is called.
 */
interface KeyboardUtils
