package Fi

/**
 * The quantity tools' dispatcher under the short name the quantity streams import: the shrunk
 * class that [app.functions9.StateActionDispatcher] stands for (its QuantityStreams case maps a
 * (leverage, quantity) pair to the margin it takes).
 */
typealias UiActionDispatcher = app.functions9.StateActionDispatcher
