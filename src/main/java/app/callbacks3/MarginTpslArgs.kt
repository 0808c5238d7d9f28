package app.callbacks3

/**
 * The take-profit/stop-loss input that a [MarginTpslViewModel2] is built over
 * ([ProviderFactory.createProvider]): its input kind and values.
 */
interface MarginTpslArgs : TpslInputView
