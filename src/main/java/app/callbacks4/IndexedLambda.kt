package app.callbacks4

/**
 * The dispatcher of single-value callbacks ([DispatchFunction2]), under the name this caller uses;
 * its kind 0 maps an instrument event to its instrument.
 */
typealias IndexedLambda = DispatchFunction2
