package Fi

/**
 * The quantity tools' dispatcher under the short name the quantity streams import: the shrunk
 * class that [app.functions9.UiActionDispatcher] stands for (its QuantityStreams case maps a
 * quantity to the margin it takes).
 */
typealias StateActionDispatcher = app.functions9.UiActionDispatcher
